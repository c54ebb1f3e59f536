package cc.velledex.android.yiqugou.bean.address;

/**
 * 收货地址。
 */
public class AddressBean implements Comparable<AddressBean> {

    private Long id;//地址ID
    private String name;//收货人
    private String phoneNumber;//手机号
    private String province;//省
    private String city;//市
    private Long provinceId;//省ID
    private Long cityId;//市ID
    private String road;//街道详细信息
    private String zipPostalCode;//邮编
    private boolean isDefaultAddress;//是否默认地址

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public Long getCityId() {
        return cityId;
    }

    public String getRoad() {
        return road;
    }

    public String getZipPostalCode() {
        return zipPostalCode;
    }

    public boolean isIsDefaultAddress() {
        return isDefaultAddress;
    }

    /**
     * The default address sorts first; the rest keep the order of their ids (a null id counts
     * as 0).
     */
    @Override
    public int compareTo(AddressBean other) {
        if (isDefaultAddress != other.isDefaultAddress) {
            return isDefaultAddress ? -1 : 1;
        }
        long a = id != null ? id : 0L;
        long b = other.id != null ? other.id : 0L;
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}

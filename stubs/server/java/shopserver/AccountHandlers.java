/*
 * Stand-in for the shop's server (not the real one): accounts, written from the app's
 * RegistrationApi, CustomerProfileApi, MessageApi, AddressApi and GiftApi.getMyGifts.
 * A WeChat login code stands for the WeChat user itself: the code is compared with the accounts'
 * weiXinId.
 */
package shopserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Req;

import static shopserver.ShopServer.blank;
import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.page;

class AccountHandlers {

    static final int MIN_PASSWORD = 6;

    private static final Random random = new Random();

    static void register(final ShopServer s) {
        s.post("/api/Registration/Login", false, r -> login(s.shop, r));
        s.post("/api/Registration/LoginByWeixin", false, r -> loginByWeixin(s.shop, r));
        s.post("/api/Registration/RegisterByWeiXin", false, r -> registerByWeixin(s.shop, r));
        s.post("/api/Registration/Logout", false, r -> logout(s.shop, r));
        s.post("/api/Registration/ChangePassword", true, r -> changePassword(r));
        s.get("/api/Registration/GetResetPasswordVerifyCode", false, r -> sendVerifyCode(s.shop, r));
        s.post("/api/Registration/ResetPassword", false, r -> resetPassword(s.shop, r));

        s.get("/api/CustomerProfile/GetProfile", true, r -> profile(r));
        s.post("/api/CustomerProfile/ChangeAvatar", true, r -> changeAvatar(s, r));
        s.post("/api/CustomerProfile/ChangeDataOfBirth", true, r -> changeDateOfBirth(r));
        s.post("/api/CustomerProfile/ChangeGender", true, r -> changeGender(r));

        s.post("/api/Message/Revice", true, r -> messages(s.shop, r));
        s.post("/api/Message/MarkReadStatus", true, r -> markRead(r));
        s.post("/api/Message/NewMessageCount", true, r -> newMessageCount(s.shop, r));

        s.get("/api/Address/GetAddress", true, r -> addresses(s.shop, r));
        s.get("/api/Address/GetAddress/{id}", true, r -> addressBean(s.shop, requireAddress(r, r.pathId)));
        s.post("/api/Address/AddAddress", true, r -> addAddress(s.shop, r));
        s.post("/api/Address/EditAddress", true, r -> editAddress(s.shop, r));
        s.post("/api/Address/DeleteAddress/{id}", true, r -> deleteAddress(r));
        s.post("/api/Address/SetDefaultAddress/{id}", true, r -> setDefaultAddress(r));

        s.get("/api/Gift/GetMyGift", true, r -> myGifts(s.shop, r));
    }

    // ---- registration ----

    /** Issues a token for the account and answers its LoginBean. */
    static Object loginBean(Shop shop, Req r, Shop.Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        shop.tokens.put(token, a);
        return obj("userId", a.id, "token", token, "name", a.name, "avatarUrl", r.url(a.avatar));
    }

    static Object login(Shop shop, Req r) throws ApiError {
        Shop.Account a = shop.accountByMobile(r.str("mobile"));
        if (a == null || !a.password.equals(r.str("password"))) {
            throw new ApiError("手机号或密码错误");
        }
        return loginBean(shop, r, a);
    }

    /** Known WeChat user: logs in. Unknown: error 2 with a new-customer token as the message. */
    static Object loginByWeixin(Shop shop, Req r) throws ApiError {
        String code = r.str("code");
        if (blank(code)) throw new ApiError("微信授权失败");
        Shop.Account a = shop.accountByWeiXin(code);
        if (a != null) return loginBean(shop, r, a);
        String token = UUID.randomUUID().toString().replace("-", "");
        shop.newCustomerTokens.put(token, code);
        throw new ApiError(2, token);
    }

    static Object registerByWeixin(Shop shop, Req r) throws ApiError {
        String weiXinId = shop.newCustomerTokens.get(r.str("newCustomerToken"));
        if (weiXinId == null) throw new ApiError("注册信息已失效，请重新登录");
        String mobile = r.str("mobile");
        String name = r.str("name");
        String password = r.str("password");
        if (blank(mobile) || blank(name) || password == null || password.trim().length() < MIN_PASSWORD) {
            throw new ApiError("请填写完整信息!");
        }
        if (shop.accountByMobile(mobile.trim()) != null) throw new ApiError("该手机号已注册");
        Shop.Account a = new Shop.Account();
        a.id = shop.newId();
        a.mobile = mobile.trim();
        a.name = name.trim();
        a.password = password.trim();
        a.weiXinId = weiXinId;
        shop.accounts.add(a);
        shop.newCustomerTokens.remove(r.str("newCustomerToken"));
        return loginBean(shop, r, a);
    }

    static Object logout(Shop shop, Req r) {
        if (r.token != null) shop.tokens.remove(r.token);
        return "注销成功";
    }

    static Object changePassword(Req r) throws ApiError {
        String newPassword = r.str("newPassword");
        if (!r.account.password.equals(r.str("oldPassword"))) throw new ApiError("原密码错误");
        if (newPassword == null || newPassword.trim().length() < MIN_PASSWORD) throw new ApiError("新密码至少6位");
        r.account.password = newPassword.trim();
        return "修改成功";
    }

    static Object sendVerifyCode(Shop shop, Req r) throws ApiError {
        String mobile = r.str("mobile");
        if (blank(mobile)) throw new ApiError("请输入手机号");
        if (shop.accountByMobile(mobile.trim()) == null) throw new ApiError("该手机号未注册");
        // The code is only kept in verifyCodes under the trimmed mobile and reaches no phone,
        // though the reply says it was sent. A server used by real customers has to deliver the
        // code to the user, because resetPassword only accepts a request that echoes it back as
        // verifyCode.
        String code = String.format("%06d", random.nextInt(1000000));
        shop.verifyCodes.put(mobile.trim(), code);
        return "验证码已发送";
    }

    static Object resetPassword(Shop shop, Req r) throws ApiError {
        String mobile = r.str("mobile") == null ? null : r.str("mobile").trim();
        String code = shop.verifyCodes.get(mobile);
        if (code == null || !code.equals(r.str("verifyCode"))) throw new ApiError("验证码错误");
        String newPassword = r.str("newPassword");
        if (newPassword == null || newPassword.trim().length() < MIN_PASSWORD) throw new ApiError("新密码至少6位");
        Shop.Account a = shop.accountByMobile(mobile);
        if (a == null) throw new ApiError("该手机号未注册");
        a.password = newPassword.trim();
        shop.verifyCodes.remove(mobile);
        return "修改成功";
    }

    // ---- profile ----

    static Object profile(Req r) {
        Shop.Account a = r.account;
        return obj("name", a.name, "mobile", a.mobile, "gender", a.gender,
                "dateOfBirth", parseDate(a.dateOfBirth), "aavtarUrl", r.url(a.avatar));
    }

    static Object changeAvatar(ShopServer s, Req r) throws ApiError {
        long id = s.storeUpload(r.image);
        r.account.avatar = "/upload/" + id + ".jpg";
        return r.url(r.account.avatar);
    }

    static Object changeDateOfBirth(Req r) throws ApiError {
        String date = r.str("dateOfBirth");
        if (parseDate(date) == null) throw new ApiError("日期格式有误");
        r.account.dateOfBirth = date;
        return date;
    }

    static Object changeGender(Req r) throws ApiError {
        String gender = r.str("gender");
        if (!"男".equals(gender) && !"女".equals(gender)) throw new ApiError("性别有误");
        r.account.gender = gender;
        return gender;
    }

    /** yyyy-MM-dd, or null when missing or malformed. */
    static Date parseDate(String s) {
        if (blank(s)) return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            return format.parse(s.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    // ---- messages ----

    /** The account's messages, newest first, created on or after timestamp (yyyy-MM-dd) if given. */
    static List<Shop.MessageRef> messagesSince(final Shop shop, Req r) throws ApiError {
        String timestamp = r.str("timestamp");
        Date since = parseDate(timestamp);
        if (!blank(timestamp) && since == null) throw new ApiError("时间格式有误");
        List<Shop.MessageRef> list = new ArrayList<>();
        for (Shop.MessageRef m : r.account.messages) {
            Shop.News n = shop.news(m.newsId);
            if (n != null && (since == null || !n.createdOn.before(since))) list.add(m);
        }
        Collections.sort(list, new Comparator<Shop.MessageRef>() {
            public int compare(Shop.MessageRef a, Shop.MessageRef b) {
                return shop.news(b.newsId).createdOn.compareTo(shop.news(a.newsId).createdOn);
            }
        });
        return list;
    }

    static Object messages(Shop shop, Req r) throws ApiError {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Shop.MessageRef m : page(messagesSince(shop, r), r)) {
            Shop.News n = shop.news(m.newsId);
            result.add(obj("id", n.id, "title", n.title, "createdOn", n.createdOn,
                    "short", n.shortText, "isRead", m.isRead));
        }
        return result;
    }

    static Object markRead(Req r) throws ApiError {
        long id = r.requireLong("messageId");
        for (Shop.MessageRef m : r.account.messages) {
            if (m.newsId == id) {
                m.isRead = true;
                return "ok";
            }
        }
        throw new ApiError("消息不存在");
    }

    static Object newMessageCount(Shop shop, Req r) throws ApiError {
        int count = 0;
        for (Shop.MessageRef m : messagesSince(shop, r)) {
            if (!m.isRead) count++;
        }
        return count;
    }

    // ---- addresses ----

    static Map<String, Object> addressBean(Shop shop, Shop.Address a) {
        Shop.Region province = shop.region(a.provinceId);
        Shop.Region city = shop.region(a.cityId);
        return obj("id", a.id, "name", a.name, "road", a.road,
                "province", province == null ? null : province.name, "city", city == null ? null : city.name,
                "zipPostalCode", a.zipPostalCode, "phoneNumber", a.phoneNumber,
                "provinceId", a.provinceId, "cityId", a.cityId, "isDefaultAddress", a.isDefaultAddress);
    }

    static Shop.Address requireAddress(Req r, Long id) throws ApiError {
        Shop.Address a = id == null ? null : Shop.byId(r.account.addresses, id);
        if (a == null) throw new ApiError("地址不存在");
        return a;
    }

    static Object addresses(Shop shop, Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Shop.Address a : r.account.addresses) {
            list.add(addressBean(shop, a));
        }
        return list;
    }

    /** Fills the address from the form; the region names come from the ids. */
    private static void fill(Shop shop, Req r, Shop.Address a) throws ApiError {
        Long provinceId = r.lng("provinceId");
        Long cityId = r.lng("cityId");
        if (blank(r.str("name")) || blank(r.str("phoneNumber")) || blank(r.str("road"))
                || blank(r.str("zipPostalCode")) || provinceId == null || cityId == null) {
            throw new ApiError("请先填写信息!");
        }
        Shop.Region province = shop.region(provinceId);
        Shop.Region city = shop.region(cityId);
        if (province == null || province.parentId != 0 || city == null || city.parentId != provinceId) {
            throw new ApiError("省市有误");
        }
        a.name = r.str("name").trim();
        a.phoneNumber = r.str("phoneNumber").trim();
        a.road = r.str("road").trim();
        a.zipPostalCode = r.str("zipPostalCode").trim();
        a.provinceId = provinceId;
        a.cityId = cityId;
        if (r.bool("isDefaultAddress")) {
            makeDefault(r.account, a);
        } else {
            a.isDefaultAddress = false;
        }
    }

    private static void makeDefault(Shop.Account account, Shop.Address address) {
        for (Shop.Address a : account.addresses) {
            a.isDefaultAddress = false;
        }
        address.isDefaultAddress = true;
    }

    /** The first address of an account becomes its default. */
    static Object addAddress(Shop shop, Req r) throws ApiError {
        Shop.Address a = new Shop.Address();
        fill(shop, r, a);
        a.id = shop.newId();
        r.account.addresses.add(a);
        if (r.account.addresses.size() == 1) a.isDefaultAddress = true;
        return a.id;
    }

    static Object editAddress(Shop shop, Req r) throws ApiError {
        fill(shop, r, requireAddress(r, r.lng("id")));
        return "修改成功";
    }

    static Object deleteAddress(Req r) throws ApiError {
        r.account.addresses.remove(requireAddress(r, r.pathId));
        return "删除成功";
    }

    static Object setDefaultAddress(Req r) throws ApiError {
        makeDefault(r.account, requireAddress(r, r.pathId));
        return "设置成功";
    }

    // ---- gifts ----

    static Object myGifts(Shop shop, Req r) throws ApiError {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Long id : page(r.account.gifts, r)) {
            Shop.Gift g = shop.gift(id);
            if (g != null) list.add(CatalogHandlers.giftBean(r, g));
        }
        return list;
    }
}

/*
 * Collects a second-hand product listing (title, description, uploaded pictures, price, category,
 * region and two contact fields) and submits it through SecondMarketApi. Each picked image is
 * uploaded right away and shown as a child view of mPicturesLayout. That view's id holds the
 * server file id, and the ids are gathered again on submit. Category and region are chosen through
 * chains of list dialogs filled from the server. Every input change ends in updateOkButton, and a
 * successful create opens CreateProduct2Activity and closes this screen.
 */
package cc.velledex.android.yiqugou.activity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.MediaActivity;
import cc.velledex.android.yiqugou.android.text.MultiFieldTextWatcher;
import cc.velledex.android.yiqugou.bean.address.RegionBean;
import cc.velledex.android.yiqugou.bean.secondmarket.CategoryBean;
import cc.velledex.android.yiqugou.bean.secondmarket.SecondProductCreatedBean;
import cc.velledex.android.yiqugou.common.ApiClientFactory;
import cc.velledex.android.yiqugou.network.ToastCallback;
import cc.velledex.android.yiqugou.network.api.AddressApi;
import cc.velledex.android.yiqugou.network.api.SecondMarketApi;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.bean.CallListBean;
import cc.velledex.android.yiqugou.util.StringUtils;
import cc.velledex.android.yiqugou.widget.ValueEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreateProduct1Activity extends MediaActivity {

    @BindView(R.id.create_product_title)
    EditText mTitle;
    @BindView(R.id.create_product_description)
    EditText mDescription;
    @BindView(R.id.create_product_pictures_add)
    TextView mPicturesAdd;
    @BindView(R.id.create_product_pictures_layout)
    LinearLayout mPicturesLayout;
    @BindView(R.id.create_product_price)
    ValueEditText mPrice;
    @BindView(R.id.create_product_category)
    TextView mCategory;
    @BindView(R.id.create_product_region)
    TextView mRegion;
    @BindView(R.id.create_product_mobile)
    EditText mMobile;
    @BindView(R.id.create_product_weiXin)
    EditText mWeiXin;
    @BindView(R.id.create_product_ok)
    TextView mOk;

    /**
     * Id of the leaf category picked in showCategoryDialog. It stays null until then, which keeps
     * both the button check and onMOkClicked from passing.
     */
    private Long selectedCategoryId;
    /**
     * The province list last shown, kept so the city dialog's neutral button can reopen it. It is
     * set to null once a city is picked.
     */
    private List<RegionBean> provinces;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_create_product_1;
    }

    @Override
    protected void initData() {
        setHomeUpIcon(R.drawable.icon_action_close);

        // Only the five typed fields are watched. Category, region and pictures change through
        // dialogs and callbacks, and each of those paths calls updateOkButton itself.
        MultiFieldTextWatcher.bind(new MultiFieldTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateOkButton();
            }
        }, mTitle, mDescription, mPrice, mMobile, mWeiXin);
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Enables the submit button only when every input is filled. The add button is itself a child
     * of mPicturesLayout, so more than one child means at least one picture. The price must parse
     * and be above zero: "12.5" passes, "0" fails the check, and "abc" fails to parse, leaving
     * price null and the button disabled.
     */
    private void updateOkButton() {

        String title = mTitle.getText().toString();
        String description = mDescription.getText().toString();
        String priceString = mPrice.getText().toString();
        String region = mRegion.getText().toString();
        String mobile = mMobile.getText().toString();
        String weiXin = mWeiXin.getText().toString();

        Double price = null;
        try {
            price = Double.parseDouble(priceString);
        } catch (Exception e) {
        }

        mOk.setEnabled(!StringUtils.isBlank(title)
                && !StringUtils.isBlank(description)
                && mPicturesLayout.getChildCount() > 1
                && price != null && price > 0
                && selectedCategoryId != null
                && !StringUtils.isBlank(region)
                && !StringUtils.isBlank(mobile)
                && !StringUtils.isBlank(weiXin));
    }

    /**
     * Handles a picked image only when its code is the pictures-add code set in
     * onMPicturesAddClicked.
     */
    @Override
    protected void loadThumbnail(int code, String filePath) {
        if (code == R.id.create_product_pictures_add) {
            handleImagePath(filePath);
        }
    }

    /**
     * Uploads the image as an image/jpg request body. When the server returns data, the ids and
     * the local path go to addPictureView. An empty path does nothing.
     */
    public void handleImagePath(final String imagePath) {

        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        final File file = new File(imagePath);
        if (file == null) {
            return;
        }

        showDefaultLoading();

        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);

        getService(SecondMarketApi.class).uploadProductPicture(fileBody).enqueue(new ToastCallback<CallListBean<Long>>(getSelf()) {
            @Override
            public void onData(final CallListBean<Long> bean) {
                CreateProduct1Activity.this.hideProgress();
                addPictureView(bean.getData(), imagePath);
            }
        });
    }

    /**
     * Adds a thumbnail for an uploaded picture. Only the first returned server id is used, stored
     * as the view's id for onMOkClicked to read back. A null or empty list adds nothing, and the
     * preview loads only if the local file still exists.
     */
    public void addPictureView(List<Long> serverFileIds, String imagePath) {

        if (serverFileIds == null || serverFileIds.size() == 0) {
            return;
        }

        final View pictureView = LayoutInflater.from(getSelf()).inflate(R.layout.view_img_add, mPicturesLayout, false);
        pictureView.setId(serverFileIds.get(0).intValue());
        ImageView picture = (ImageView) pictureView.findViewById(R.id.view_img_add_picture);
        ImageView delete = (ImageView) pictureView.findViewById(R.id.view_img_add_delete);

        File imgFile = new File(imagePath);
        if (imgFile.exists() && imgFile.isFile()) {
            picture.setImageURI(Uri.fromFile(imgFile));
        }

        // insert before the add button, which stays the last child
        mPicturesLayout.addView(pictureView, mPicturesLayout.getChildCount() - 1);
        // Deleting the view also drops its server id from what onMOkClicked collects, so the
        // button and submit state are refreshed.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPicturesLayout.removeView(pictureView);
                refreshPictureButton();
            }
        });

        refreshPictureButton();
    }

    /**
     * Shows or hides the add button from the picture count. With four pictures the layout has five
     * children, 5 - 1 = 4 reaches the limit and the button is hidden; deleting one brings it back.
     * A gone view is still a child, so the count stays correct.
     */
    private void refreshPictureButton() {

        // unbind sets the bound views to null, so a late upload callback stops here.
        if (mPicturesLayout == null) {
            return;
        }

        if (mPicturesLayout.getChildCount() - 1 >= 4) {
            mPicturesAdd.setVisibility(View.GONE);
        } else {
            mPicturesAdd.setVisibility(View.VISIBLE);
        }

        updateOkButton();
    }

    @OnClick(R.id.create_product_pictures_add)
    public void onMPicturesAddClicked() {
        // The code set here is the one loadThumbnail compares against when the cropped image comes
        // back.
        showPickDialog(new PickOptions().setCode(R.id.create_product_pictures_add)
                .setCrop(true)
                .setReturnFile(false));
    }

    @OnClick(R.id.create_product_category)
    public void onMCategoryClicked() {
        // Starts the category chain at parent id 0. Each pick either opens the next level or ends
        // the choice.
        loadCategories(0L);
    }

    @OnClick(R.id.create_product_region)
    public void onMRegionClicked() {
        loadProvinces();
    }

    @OnClick(R.id.create_product_ok)
    public void onMOkClicked() {

        // Validates again on its own rather than trusting the button state. Any failed check shows
        // a toast and sends nothing.
        String title = mTitle.getText().toString();
        String description = mDescription.getText().toString();
        String priceString = mPrice.getText().toString();
        String region = mRegion.getText().toString();
        String mobile = mMobile.getText().toString();
        String weiXin = mWeiXin.getText().toString();

        Double price = null;
        try {
            price = Double.parseDouble(priceString);
        } catch (Exception e) {
        }

        // the last child of the layout is the add button
        int pictureCount = mPicturesLayout.getChildCount() - 1;

        if (StringUtils.isBlank(title)
                || StringUtils.isBlank(description)
                || pictureCount <= 0
                || price == null || !(price > 0)
                || selectedCategoryId == null
                || StringUtils.isBlank(region)
                || StringUtils.isBlank(mobile)
                || StringUtils.isBlank(weiXin)) {

            showToast("请填写信息!");
            return;
        }

        // Reads the server ids back from the picture views in display order, stopping before the
        // add button at the end.
        List<Long> pictures = new ArrayList<>();
        for (int i = 0; i < pictureCount; i++) {
            pictures.add((long) mPicturesLayout.getChildAt(i).getId());
        }

        SecondProductCreatedBean productCreatedBean = new SecondProductCreatedBean(
                selectedCategoryId, title, price, description, mobile, weiXin, pictures, region);

        showDefaultLoading();

        getService(SecondMarketApi.class).createProduct(ApiClientFactory.toRequestBody(productCreatedBean)).enqueue(
                new ToastCallback<CallBean<String>>(getSelf()) {
                    @Override
                    public void onData(CallBean<String> bean) {
                        // On success the follow-up screen opens and this form closes.
                        hideProgress();
                        startActivityByClass(CreateProduct2Activity.class);
                        closeActivity();
                    }
                });
    }

    /**
     * Fetches the children of parentId and shows them in a dialog. It is called again from that
     * dialog for each pick that has children.
     */
    public void loadCategories(final Long parentId) {
        showDefaultLoading();

        getService(SecondMarketApi.class).getCategoryList(parentId)
                .enqueue(new ToastCallback<CallListBean<CategoryBean>>(getSelf()) {
                    @Override
                    public void onData(final CallListBean<CategoryBean> bean) {
                        hideProgress();
                        showCategoryDialog(bean.getData());
                    }
                });
    }

    public void showCategoryDialog(final List<CategoryBean> categories) {

        // A null or empty list shows no dialog and leaves the previous choice in place.
        if (categories == null || categories.size() == 0) {
            return;
        }

        String[] items = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            items[i] = categories.get(i).getName();
        }

        new AlertDialog.Builder(getSelf())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CategoryBean category = categories.get(which);
                        // A category with children opens another level instead of being selected,
                        // so only a category without children is ever stored.
                        if (category.isHasChild()) {
                            loadCategories(category.getId());
                        } else {
                            selectedCategoryId = category.getId();
                            mCategory.setText(category.getName());
                            updateOkButton();
                        }
                    }
                }).show();
    }

    /**
     * Loads the regions under parent 0 and offers them as provinces.
     */
    private void loadProvinces() {

        showDefaultLoading();
        getService(AddressApi.class).getRegionsByParentId(0L)
                .enqueue(new ToastCallback<CallListBean<RegionBean>>(getSelf()) {
                    @Override
                    public void onData(CallListBean<RegionBean> bean) {
                        hideProgress();
                        showProvinceDialog(bean.getData());
                    }
                });
    }

    private void showProvinceDialog(final List<RegionBean> regions) {

        if (regions == null || regions.size() == 0) {
            return;
        }

        // Remembered so the city dialog can go back to this list.
        provinces = regions;
        String[] items = new String[regions.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = regions.get(i).getName();
        }

        new AlertDialog.Builder(getSelf())
                .setTitle("选择省")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RegionBean region = regions.get(which);
                        // The province id is used only to fetch its cities. Only the city name
                        // ends up in the form.
                        loadCities(region.getId());
                    }
                }).show();
    }

    private void loadCities(Long parentId) {

        if (parentId == null) {
            showToast("请先选择省");
            return;
        }

        showDefaultLoading();
        getService(AddressApi.class).getRegionsByParentId(parentId)
                .enqueue(new ToastCallback<CallListBean<RegionBean>>(getSelf()) {
                    @Override
                    public void onData(CallListBean<RegionBean> bean) {
                        hideProgress();
                        showCityDialog(bean.getData());
                    }
                });
    }

    /**
     * Lets the user pick a city, whose name becomes the region text. The neutral button returns to
     * the remembered province list instead.
     */
    private void showCityDialog(final List<RegionBean> cities) {

        if (cities == null || cities.size() == 0) {
            return;
        }
        String[] items = new String[cities.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = cities.get(i).getName();
        }

        new AlertDialog.Builder(getSelf())
                .setTitle("选择市")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        provinces = null;

                        RegionBean city = cities.get(which);
                        mRegion.setText(city.getName());
                        // mRegion is not watched by the text watcher, so the button state is
                        // refreshed here.
                        updateOkButton();
                    }
                })
                .setNeutralButton("选择省", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // provinces is null once a city was picked earlier, and then this button
                        // just closes the dialog.
                        if (provinces != null) {
                            showProvinceDialog(provinces);
                        }
                    }
                }).show();
    }
}

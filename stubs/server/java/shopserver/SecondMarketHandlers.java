/*
 * Stand-in for the shop's server (not the real one): the second-hand market, written from the
 * app's SecondMarketApi. A new listing is on the market at once while it waits for review
 * (auditStatus 0, "审核中", the state in which ShelveActivity offers to withdraw it); only a refused
 * one (auditStatus -1) stays off. Withdrawn, sold and deleted listings leave the market.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Req;

import static shopserver.ShopServer.blank;
import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.page;

class SecondMarketHandlers {

    static void register(final ShopServer s) {
        s.get("/api/SecondMarket/GetCategoryList", false,
                r -> CatalogHandlers.categories(s.shop, s.shop.secondMarketCategories, r));
        s.post("/api/SecondMarket/UploadProductPicture", true, r -> uploadPicture(s, r));
        s.post("/api/SecondMarket/CreateProduct", true, r -> create(s.shop, r));
        s.post("/api/SecondMarket/UnShelveProduct/{id}", true, r -> unShelve(s.shop, r));
        s.post("/api/SecondMarket/DeleteProduct/{id}", true, r -> delete(s.shop, r));
        s.post("/api/SecondMarket/MarkProductSold/{id}", true, r -> markSold(s.shop, r));
        s.get("/api/SecondMarket/GetProducts", false, r -> products(s.shop, r, false));
        s.get("/api/SecondMarket/SearchProducts", false, r -> products(s.shop, r, true));
        s.get("/api/SecondMarket/GetCustomerProducts", true, r -> customerProducts(s.shop, r));
        s.get("/api/SecondMarket/GetProductDetails/{id}", false, r -> details(s.shop, r));
    }

    /** The listings others can see: still published, not sold and not refused. */
    static List<Shop.Listing> market(Shop shop) {
        List<Shop.Listing> list = new ArrayList<>();
        for (Shop.Listing l : shop.secondMarketProducts) {
            if (l.auditStatus != -1 && l.isPublished && !l.isSold) list.add(l);
        }
        return list;
    }

    static List<Shop.Listing> sortListings(List<Shop.Listing> list, int orderBy) {
        if (orderBy == ShopServer.SORT_NEWEST) {
            Collections.sort(list, new Comparator<Shop.Listing>() {
                public int compare(Shop.Listing a, Shop.Listing b) {
                    return b.createdOn.compareTo(a.createdOn);
                }
            });
        } else if (orderBy == ShopServer.SORT_PRICE_UP || orderBy == ShopServer.SORT_PRICE_DOWN) {
            final int sign = orderBy == ShopServer.SORT_PRICE_UP ? 1 : -1;
            Collections.sort(list, new Comparator<Shop.Listing>() {
                public int compare(Shop.Listing a, Shop.Listing b) {
                    return sign * Double.compare(a.price, b.price);
                }
            });
        }
        return list;
    }

    /** secondmarket.ProductsBean. */
    static Map<String, Object> listingBean(Req r, Shop.Listing l) {
        return obj("id", l.id, "title", l.title, "coverUrl", r.url(CatalogHandlers.firstPicture(l.pictures)),
                "price", l.price, "createdOn", l.createdOn, "isSold", l.isSold,
                "isPublished", l.isPublished, "auditStatus", l.auditStatus);
    }

    static Object uploadPicture(ShopServer s, Req r) throws ApiError {
        List<Long> ids = new ArrayList<>();
        ids.add(s.storeUpload(r.image));
        return ids;
    }

    private static String string(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString().trim() : null;
    }

    static Object create(Shop shop, Req r) throws ApiError {
        JsonObject json = r.json == null ? new JsonObject() : r.json;
        String title = string(json, "title");
        String description = string(json, "description");
        String mobile = string(json, "mobile");
        String weiXin = string(json, "weiXin");
        String region = string(json, "region");
        double price = json.has("price") && !json.get("price").isJsonNull() ? json.get("price").getAsDouble() : 0;
        long categoryId = json.has("categoryId") && !json.get("categoryId").isJsonNull() ? json.get("categoryId").getAsLong() : 0;
        List<String> pictures = new ArrayList<>();
        if (json.has("pictures") && json.get("pictures").isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray("pictures")) {
                long id = e.getAsLong();
                if (!shop.uploads.containsKey(id)) throw new ApiError("图片不存在，请重新上传");
                pictures.add("/upload/" + id + ".jpg");
            }
        }
        if (blank(title) || blank(description) || blank(mobile) || blank(weiXin) || blank(region)
                || price <= 0 || pictures.isEmpty()) {
            throw new ApiError("请填写信息!");
        }
        if (shop.category(shop.secondMarketCategories, categoryId) == null
                || !shop.children(shop.secondMarketCategories, categoryId).isEmpty()) {
            throw new ApiError("请选择分类");
        }
        Shop.Listing l = new Shop.Listing();
        l.id = shop.newId();
        l.categoryId = categoryId;
        l.customerId = r.account.id;
        l.title = title;
        l.price = price;
        l.description = description;
        l.mobile = mobile;
        l.weiXin = weiXin;
        l.region = region;
        l.pictures = pictures;
        l.createdOn = new Date();
        l.auditStatus = 0;
        l.isPublished = true;
        shop.secondMarketProducts.add(l);
        return "发布成功，等待审核";
    }

    static Shop.Listing ownListing(Shop shop, Req r) throws ApiError {
        Shop.Listing l = r.pathId == null ? null : shop.listing(r.pathId);
        if (l == null || l.customerId != r.account.id) throw new ApiError("商品不存在");
        return l;
    }

    static Object unShelve(Shop shop, Req r) throws ApiError {
        ownListing(shop, r).isPublished = false;
        return "已取消发布";
    }

    static Object delete(Shop shop, Req r) throws ApiError {
        shop.secondMarketProducts.remove(ownListing(shop, r));
        return "删除成功";
    }

    static Object markSold(Shop shop, Req r) throws ApiError {
        Shop.Listing l = ownListing(shop, r);
        if (l.auditStatus == -1 || !l.isPublished) throw new ApiError("商品未发布");
        l.isSold = true;
        return "已售出";
    }

    /**
     * GetProducts (category with its sub-categories; 0, the app's "all", or missing = every
     * category) or SearchProducts (title contains keyword).
     */
    static Object products(Shop shop, Req r, boolean search) throws ApiError {
        Long categoryId = r.lng("categoryId");
        String keyword = r.str("keyword");
        List<Shop.Listing> found = new ArrayList<>();
        for (Shop.Listing l : market(shop)) {
            boolean match = search
                    ? blank(keyword) || l.title.toLowerCase().contains(keyword.trim().toLowerCase())
                    : categoryId == null || categoryId == 0 || shop.isUnder(shop.secondMarketCategories, l.categoryId, categoryId);
            if (match) found.add(l);
        }
        sortListings(found, r.integer("orderBy", 0));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Shop.Listing l : page(found, r)) {
            list.add(listingBean(r, l));
        }
        return list;
    }

    /** All the customer's listings, whatever their state, newest first. */
    static Object customerProducts(Shop shop, Req r) throws ApiError {
        List<Shop.Listing> own = new ArrayList<>();
        for (Shop.Listing l : shop.secondMarketProducts) {
            if (l.customerId == r.account.id) own.add(l);
        }
        sortListings(own, ShopServer.SORT_NEWEST);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Shop.Listing l : page(own, r)) {
            list.add(listingBean(r, l));
        }
        return list;
    }

    static Object details(Shop shop, Req r) throws ApiError {
        Shop.Listing l = r.pathId == null ? null : shop.listing(r.pathId);
        if (l == null) throw new ApiError("商品不存在");
        Shop.Account seller = shop.account(l.customerId);
        List<String> pictures = new ArrayList<>();
        for (String picture : l.pictures) {
            pictures.add(r.url(picture));
        }
        return obj("id", l.id, "pictureUrls", pictures, "mobile", l.mobile, "title", l.title,
                "customerAvatarUrl", seller == null ? null : r.url(seller.avatar),
                "customerName", seller == null ? null : seller.name,
                "createdOn", l.createdOn, "region", l.region, "price", l.price,
                "weiXin", l.weiXin, "description", l.description);
    }
}

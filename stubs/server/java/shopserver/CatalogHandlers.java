/*
 * Stand-in for the shop's server (not the real one): the public catalogue paths, written from the
 * app's HomeApi, CategoryApi, ProductApi, PayMethodApi, SystemApi, GiftApi.getAllGifts,
 * AddressApi.getRegionsByParentId and VendorApi.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Req;

import static shopserver.ShopServer.blank;
import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.page;

class CatalogHandlers {

    static final int HOME_LIST_SIZE = 6;

    static void register(final ShopServer s) {
        s.get("/api/Home/GetHomeDto", false, r -> home(s.shop, r));
        s.get("/api/Home/GetCarouselPictures", false, r -> carousel(s.shop, r));
        s.get("/api/Home/GetNewsDetails", false, r -> newsDetails(s.shop, r));
        s.post("/api/Home/Feedback", false, r -> feedback(s.shop, r));
        s.get("/api/Category/GetList", false, r -> categories(s.shop, s.shop.categories, r));
        s.get("/api/Product/GetNewProductList", false, r -> productList(s.shop, r, "new"));
        s.get("/api/Product/GetSpecialPriceProductList", false, r -> productList(s.shop, r, "special"));
        s.get("/api/Product/GetListByCategory", false, r -> productList(s.shop, r, "category"));
        s.get("/api/Product/GetSearchResult", false, r -> productList(s.shop, r, "search"));
        s.get("/api/Product/GetProductDetails/{id}", false, r -> productDetails(s.shop, r));
        s.post("/api/Product/ProductDetailsAttributeChange", false, r -> attributeChange(s.shop, r));
        s.get("/api/PayMethod/GetAll", false, r -> payMethods(s.shop));
        s.get("/api/System/GetAppUpdate", false, r -> appUpdate(s.shop, r));
        s.get("/api/Gift/GetAllGift", false, r -> allGifts(s.shop, r));
        s.get("/api/Address/GetRegionByParentId", false, r -> regions(s.shop, r));
        s.post("/api/Vendor/SummitVendorInfo", false, r -> vendorInfo(s.shop, r));
    }

    // ---- beans ----

    /** product.ProductsBean of a shop product. */
    static Map<String, Object> productBean(Req r, Shop.Product p) {
        return obj("id", p.id, "name", p.name, "pictureUrl", r.url(firstPicture(p.pictures)),
                "price", p.price, "oldPrice", p.oldPrice, "isASpecialPrice", p.isASpecialPrice,
                "inStock", p.stockQuantity > 0, "arriveInSoon", p.arriveInSoon,
                "stockQuantity", p.stockQuantity, "categoryId", p.categoryId);
    }

    static Map<String, Object> categoryBean(Shop shop, List<Shop.Category> list, Shop.Category c) {
        return obj("id", c.id, "name", c.name, "hasChild", !shop.children(list, c.id).isEmpty());
    }

    static Map<String, Object> giftBean(Req r, Shop.Gift g) {
        return obj("id", g.id, "name", g.name, "pictureUrl", r.url(g.picture), "fullDescription", g.description);
    }

    static String firstPicture(List<String> pictures) {
        return pictures == null || pictures.isEmpty() ? null : pictures.get(0);
    }

    // ---- home ----

    static Object home(Shop shop, Req r) {
        List<Map<String, Object>> tiles = new ArrayList<>();
        List<Map<String, Object>> sections = new ArrayList<>();
        for (Shop.Category c : shop.children(shop.categories, 0)) {
            boolean hasChild = !shop.children(shop.categories, c.id).isEmpty();
            tiles.add(obj("id", c.id, "categoryId", c.id, "name", c.name,
                    "pictureUrl", r.url(c.picture), "hasChild", hasChild));
            List<Map<String, Object>> children = new ArrayList<>();
            for (Shop.Category child : shop.children(shop.categories, c.id)) {
                children.add(categoryBean(shop, shop.categories, child));
            }
            List<Map<String, Object>> products = new ArrayList<>();
            for (Shop.Product p : shop.products) {
                if (products.size() < HOME_LIST_SIZE && shop.isUnder(shop.categories, p.categoryId, c.id)) {
                    products.add(productBean(r, p));
                }
            }
            sections.add(obj("id", c.id, "name", c.name, "categoryList", children,
                    "homePageCategoryProductList", products));
        }
        List<Map<String, Object>> newList = new ArrayList<>();
        List<Map<String, Object>> specialList = new ArrayList<>();
        for (Shop.Product p : sortProducts(new ArrayList<>(shop.products), ShopServer.SORT_NEWEST)) {
            if (p.isNew && newList.size() < HOME_LIST_SIZE) newList.add(productBean(r, p));
            if (p.isASpecialPrice && specialList.size() < HOME_LIST_SIZE) specialList.add(productBean(r, p));
        }
        List<Map<String, Object>> secondList = new ArrayList<>();
        for (Shop.Listing l : SecondMarketHandlers.sortListings(SecondMarketHandlers.market(shop), ShopServer.SORT_NEWEST)) {
            if (secondList.size() < HOME_LIST_SIZE) {
                secondList.add(obj("id", l.id, "title", l.title, "pictureUrl", r.url(firstPicture(l.pictures)), "price", l.price));
            }
        }
        return obj("newProductList", newList, "specialPriceProductList", specialList,
                "homePageCategoryList", sections, "secondMarketLastProductList", secondList,
                "homeCategories", tiles);
    }

    static Object carousel(Shop shop, Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Shop.Carousel c : shop.carouselPictures) {
            list.add(obj("pictureUrl", r.url(c.picture), "productId", c.productId));
        }
        return list;
    }

    static Object newsDetails(Shop shop, Req r) throws ApiError {
        Shop.News n = shop.news(r.requireLong("newsId"));
        if (n == null) throw new ApiError("消息不存在");
        return obj("id", n.id, "title", n.title, "createdOn", n.createdOn, "content", n.content);
    }

    static Object feedback(Shop shop, Req r) throws ApiError {
        String content = r.json == null || !r.json.has("content") || r.json.get("content").isJsonNull()
                ? null : r.json.get("content").getAsString();
        if (blank(content)) throw new ApiError("请填写信息!");
        Map<String, String> f = new HashMap<>();
        f.put("content", content);
        f.put("customer", r.account == null ? null : r.account.mobile);
        shop.feedbacks.add(f);
        return "提交成功";
    }

    // ---- categories and products ----

    static Object categories(Shop shop, List<Shop.Category> list, Req r) throws ApiError {
        Long parentId = r.lng("parentId");
        List<Map<String, Object>> result = new ArrayList<>();
        for (Shop.Category c : shop.children(list, parentId == null ? 0 : parentId)) {
            result.add(categoryBean(shop, list, c));
        }
        return result;
    }

    /** The lists of ProductApi: kind new, special, category (with sub-categories) or search (name contains keyword). */
    static Object productList(Shop shop, Req r, String kind) throws ApiError {
        Long categoryId = r.lng("categoryId");
        String keyword = r.str("keyword");
        List<Shop.Product> found = new ArrayList<>();
        for (Shop.Product p : shop.products) {
            boolean match;
            if (kind.equals("new")) {
                match = p.isNew;
            } else if (kind.equals("special")) {
                match = p.isASpecialPrice;
            } else if (kind.equals("category")) {
                match = categoryId == null || shop.isUnder(shop.categories, p.categoryId, categoryId);
            } else {
                match = blank(keyword) || p.name.toLowerCase().contains(keyword.trim().toLowerCase());
            }
            if (match) found.add(p);
        }
        sortProducts(found, r.integer("orderBy", 0));
        List<Map<String, Object>> result = new ArrayList<>();
        for (Shop.Product p : page(found, r)) {
            result.add(productBean(r, p));
        }
        return result;
    }

    /** Newest = the highest id (ids follow the order the products were added). */
    static List<Shop.Product> sortProducts(List<Shop.Product> list, int orderBy) {
        if (orderBy == ShopServer.SORT_NEWEST) {
            Collections.sort(list, new Comparator<Shop.Product>() {
                public int compare(Shop.Product a, Shop.Product b) {
                    return Long.compare(b.id, a.id);
                }
            });
        } else if (orderBy == ShopServer.SORT_PRICE_UP || orderBy == ShopServer.SORT_PRICE_DOWN) {
            final int sign = orderBy == ShopServer.SORT_PRICE_UP ? 1 : -1;
            Collections.sort(list, new Comparator<Shop.Product>() {
                public int compare(Shop.Product a, Shop.Product b) {
                    return sign * Double.compare(a.price, b.price);
                }
            });
        }
        return list;
    }

    static Shop.Product requireProduct(Shop shop, Long id) throws ApiError {
        Shop.Product p = id == null ? null : shop.product(id);
        if (p == null) throw new ApiError("商品不存在");
        return p;
    }

    static double variantPrice(Shop.Product p, Shop.Variant v) {
        return v.price != null ? v.price : p.price;
    }

    static Object productDetails(Shop shop, Req r) throws ApiError {
        Shop.Product p = requireProduct(shop, r.pathId);
        double min = p.price;
        double max = p.price;
        if (!p.variants.isEmpty()) {
            min = Double.MAX_VALUE;
            max = -Double.MAX_VALUE;
            for (Shop.Variant v : p.variants) {
                min = Math.min(min, variantPrice(p, v));
                max = Math.max(max, variantPrice(p, v));
            }
        }
        List<Map<String, Object>> attributes = new ArrayList<>();
        List<Map<String, Object>> enable = new ArrayList<>();
        for (Shop.Attribute a : p.attributes) {
            List<Map<String, Object>> values = new ArrayList<>();
            List<Long> available = new ArrayList<>();
            for (Shop.Value v : a.values) {
                values.add(obj("id", v.id, "name", v.name));
                if (p.variants.isEmpty() || inSomeVariant(p, v.id)) available.add(v.id);
            }
            attributes.add(obj("id", a.id, "textPrompt", a.textPrompt, "values", values));
            enable.add(obj("id", a.id, "values", available));
        }
        List<String> pictures = new ArrayList<>();
        for (String picture : p.pictures) {
            pictures.add(r.url(picture));
        }
        return obj("id", p.id, "name", p.name, "pictureUrlList", pictures,
                "isASpecialPrice", p.isASpecialPrice, "oldPrice", p.oldPrice,
                "minPrice", min, "maxPrice", max,
                "inStock", p.stockQuantity > 0, "arriveInSoon", p.arriveInSoon,
                "deliveryDate", p.deliveryDate, "productAttributes", attributes,
                "enableProductAttributes", enable, "fullDescription", p.description);
    }

    private static boolean inSomeVariant(Shop.Product p, long valueId) {
        for (Shop.Variant v : p.variants) {
            if (v.values.contains(valueId)) return true;
        }
        return false;
    }

    /** The variants that hold all the chosen values (every variant when none is chosen). */
    static List<Shop.Variant> matchingVariants(Shop.Product p, Set<Long> chosen) {
        List<Shop.Variant> result = new ArrayList<>();
        for (Shop.Variant v : p.variants) {
            if (v.values.containsAll(chosen)) result.add(v);
        }
        return result;
    }

    /** Checks that a value belongs to the attribute of the product. */
    static Shop.Value value(Shop.Product p, long attributeId, long valueId) throws ApiError {
        Shop.Attribute a = Shop.byId(p.attributes, attributeId);
        Shop.Value v = a == null ? null : Shop.byId(a.values, valueId);
        if (v == null) throw new ApiError("商品属性有误");
        return v;
    }

    static Object attributeChange(Shop shop, Req r) throws ApiError {
        Shop.Product p = requireProduct(shop, r.lng("productId"));
        Set<Long> chosen = new LinkedHashSet<>();
        JsonArray list = r.json != null && r.json.has("productAttributes") && r.json.get("productAttributes").isJsonArray()
                ? r.json.getAsJsonArray("productAttributes") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            long attributeId = o.get("productAttributeId").getAsLong();
            long valueId = o.get("productAttributeValueId").getAsLong();
            chosen.add(value(p, attributeId, valueId).id);
        }
        double min = p.price;
        double max = p.price;
        List<String> pictures = new ArrayList<>();
        if (!p.variants.isEmpty()) {
            List<Shop.Variant> variants = matchingVariants(p, chosen);
            if (variants.isEmpty()) throw new ApiError("该型号暂无商品，请重新选择");
            min = Double.MAX_VALUE;
            max = -Double.MAX_VALUE;
            for (Shop.Variant v : variants) {
                min = Math.min(min, variantPrice(p, v));
                max = Math.max(max, variantPrice(p, v));
                if (v.pictures != null) {
                    for (String picture : v.pictures) {
                        if (!pictures.contains(r.url(picture))) pictures.add(r.url(picture));
                    }
                }
            }
        }
        if (pictures.isEmpty()) {
            for (String picture : p.pictures) {
                pictures.add(r.url(picture));
            }
        }
        return obj("minPrice", min, "maxPrice", max, "pictureUrlList", pictures);
    }

    // ---- other catalogue lists ----

    static Object payMethods(Shop shop) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Shop.PayMethod m : shop.payMethods) {
            list.add(obj("id", m.id, "description", m.description));
        }
        return list;
    }

    static Object appUpdate(Shop shop, Req r) {
        String version = r.str("version");
        boolean older = version != null && compareVersions(version, shop.version.latestVersion) < 0;
        return obj("hasNewVersion", older, "downloadUrl", r.url(shop.version.downloadUrl));
    }

    /** Compares dotted versions number by number ("1.0.6" < "1.0.10"). */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? parseOrZero(x[i]) : 0;
            int v = i < y.length ? parseOrZero(y[i]) : 0;
            if (u != v) return Integer.compare(u, v);
        }
        return 0;
    }

    private static int parseOrZero(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Object allGifts(Shop shop, Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Shop.Gift g : shop.gifts) {
            list.add(giftBean(r, g));
        }
        return list;
    }

    static Object regions(Shop shop, Req r) throws ApiError {
        Long parentId = r.lng("parentId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Shop.Region region : shop.regions) {
            if (region.parentId == (parentId == null ? 0 : parentId)) {
                list.add(obj("id", region.id, "name", region.name));
            }
        }
        return list;
    }

    static Object vendorInfo(Shop shop, Req r) throws ApiError {
        if (blank(r.str("name")) || blank(r.str("phoneNumber")) || blank(r.str("productName"))) {
            throw new ApiError("请填写信息!");
        }
        Map<String, String> info = new HashMap<>(r.params);
        info.put("customer", r.account == null ? null : r.account.mobile);
        shop.vendorInfos.add(info);
        return "提交成功";
    }
}

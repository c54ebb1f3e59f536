/*
 * Stand-in for the shop's server (not the real one): cart, wishlist and orders of the logged-in
 * customer, written from the app's ShoppingCartApi and OrderApi.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Req;

import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.page;
import static shopserver.ShopServer.round2;

class ShoppingHandlers {

    static final String NOT_SHIPPED = "未发货";
    static final String SHIPPED = "已发货";

    static void register(final ShopServer s) {
        s.get("/api/ShoppingCart/GetShoppingCartItemQuantity", true, r -> cartQuantity(r));
        s.post("/api/ShoppingCart/AddProductToCart", true, r -> addToCart(s.shop, r));
        s.get("/api/ShoppingCart/GetShoppingCartItemDtos", true, r -> cartItems(s.shop, r));
        s.post("/api/ShoppingCart/UpdateShoppingCartItem", true, r -> updateCartItem(r));
        s.post("/api/ShoppingCart/AddItemsToWishlistFromCart", true, r -> moveToWishlist(s.shop, r));
        s.get("/api/ShoppingCart/ComfirmOrder", true, r -> confirmOrder(s.shop, r));
        s.post("/api/ShoppingCart/AddProductToWishlist", true, r -> addToWishlist(s.shop, r));
        s.get("/api/ShoppingCart/GetWlishlistItemDtos", true, r -> wishlist(s.shop, r));
        s.post("/api/ShoppingCart/DeleteWishlistItem", true, r -> deleteWishItem(r));
        s.post("/api/ShoppingCart/IsProductInWishlist", true, r -> wishItemOf(r, r.requireLong("productId")) != null);
        s.post("/api/ShoppingCart/DeleteWishlistItemByProductId", true, r -> deleteWishItemByProduct(r));

        s.post("/api/Order/NewCheckOut", true, r -> checkOut(s.shop, r));
        s.get("/api/Order/GetMyOrders", true, r -> myOrders(s.shop, r));
        s.get("/api/Order/GetOrderDetails", true, r -> orderDetails(s.shop, r));
    }

    // ---- cart ----

    /** Number of pieces in the cart. */
    static Object cartQuantity(Req r) {
        long count = 0;
        for (Shop.CartItem item : r.account.cart) {
            count += item.quantity;
        }
        return count;
    }

    /** The variant of a full choice of values (null for a product without variants). */
    static Shop.Variant variant(Shop.Product p, List<Long> values) {
        List<Shop.Variant> variants = CatalogHandlers.matchingVariants(p, new HashSet<>(values));
        return variants.isEmpty() ? null : variants.get(0);
    }

    static double unitPrice(Shop.Product p, List<Long> values) {
        Shop.Variant v = variant(p, values);
        return v == null ? p.price : CatalogHandlers.variantPrice(p, v);
    }

    static String picture(Shop.Product p, List<Long> values) {
        Shop.Variant v = variant(p, values);
        if (v != null && v.pictures != null && !v.pictures.isEmpty()) return v.pictures.get(0);
        return CatalogHandlers.firstPicture(p.pictures);
    }

    /** "颜色：红色" per chosen value, in the product's attribute order. */
    static List<String> attributeInfo(Shop.Product p, List<Long> values) {
        List<String> info = new ArrayList<>();
        for (Shop.Attribute a : p.attributes) {
            for (Shop.Value v : a.values) {
                if (values.contains(v.id)) info.add(a.textPrompt + "：" + v.name);
            }
        }
        return info;
    }

    static Object addToCart(Shop shop, Req r) throws ApiError {
        JsonObject json = r.json == null ? new JsonObject() : r.json;
        Shop.Product p = CatalogHandlers.requireProduct(shop,
                jsonLong(json, "productId"));
        long quantity = json.has("quantity") && !json.get("quantity").isJsonNull() ? json.get("quantity").getAsLong() : 0;
        if (quantity <= 0) throw new ApiError("数量必须大于0!");
        List<Long> values = new ArrayList<>();
        Set<Long> attributesChosen = new HashSet<>();
        if (json.has("selectedAttributes") && json.get("selectedAttributes").isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray("selectedAttributes")) {
                JsonObject o = e.getAsJsonObject();
                long attributeId = o.get("productAttributeMappingId").getAsLong();
                long valueId = o.get("productAttributeValueId").getAsLong();
                values.add(CatalogHandlers.value(p, attributeId, valueId).id);
                attributesChosen.add(attributeId);
            }
        }
        int choices = 0; // an attribute without values has nothing to choose
        for (Shop.Attribute a : p.attributes) {
            if (!a.values.isEmpty()) choices++;
        }
        if (attributesChosen.size() != choices || values.size() != choices) {
            throw new ApiError("请完整选择相应的型号");
        }
        if (!p.variants.isEmpty() && variant(p, values) == null) throw new ApiError("该型号暂无商品，请重新选择");
        if (p.stockQuantity <= 0 && !p.arriveInSoon) throw new ApiError("商品已售完");
        for (Shop.CartItem item : r.account.cart) {
            if (item.productId == p.id && new HashSet<>(item.values).equals(new HashSet<>(values))) {
                item.quantity += quantity;
                return "添加成功";
            }
        }
        Shop.CartItem item = new Shop.CartItem();
        item.id = shop.newId();
        item.productId = p.id;
        item.values = values;
        item.quantity = quantity;
        r.account.cart.add(item);
        return "添加成功";
    }

    static Object cartItems(Shop shop, Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Shop.CartItem item : r.account.cart) {
            Shop.Product p = shop.product(item.productId);
            list.add(obj("id", item.id, "productId", p.id, "name", p.name,
                    "pictureUrl", r.url(picture(p, item.values)),
                    "attributeInfoItemList", attributeInfo(p, item.values),
                    "unitPrice", unitPrice(p, item.values), "quantity", item.quantity));
        }
        return list;
    }

    static Shop.CartItem requireCartItem(Req r, Long id) throws ApiError {
        Shop.CartItem item = id == null ? null : Shop.byId(r.account.cart, id);
        if (item == null) throw new ApiError("购物车中没有该商品");
        return item;
    }

    /** A quantity of 0 or less removes the item. */
    static Object updateCartItem(Req r) throws ApiError {
        Shop.CartItem item = requireCartItem(r, r.lng("shoppingCartItemId"));
        long quantity = r.requireLong("newQuantity");
        if (quantity <= 0) {
            r.account.cart.remove(item);
        } else {
            item.quantity = quantity;
        }
        return "修改成功";
    }

    static Object moveToWishlist(Shop shop, Req r) throws ApiError {
        Shop.CartItem item = requireCartItem(r, r.lng("shoppingCartItemId"));
        r.account.cart.remove(item);
        if (wishItemOf(r, item.productId) == null) addWishItem(shop, r, item.productId);
        return "移入成功";
    }

    /** The order as it would be placed: default (else first) address, cart lines and totals. */
    static Object confirmOrder(Shop shop, Req r) throws ApiError {
        if (r.account.cart.isEmpty()) throw new ApiError("购物车为空");
        Shop.Address address = null;
        for (Shop.Address a : r.account.addresses) {
            if (a.isDefaultAddress || address == null) address = a;
            if (a.isDefaultAddress) break;
        }
        List<Shop.OrderLine> lines = cartLines(shop, r.account);
        double total = total(lines);
        return obj("address", address == null ? null : AccountHandlers.addressBean(shop, address),
                "orderItems", lineBeans(r, lines), "subTotal", total, "orderTotal", total);
    }

    // ---- wishlist ----

    static Shop.WishItem wishItemOf(Req r, long productId) {
        for (Shop.WishItem w : r.account.wishlist) {
            if (w.productId == productId) return w;
        }
        return null;
    }

    private static void addWishItem(Shop shop, Req r, long productId) {
        Shop.WishItem w = new Shop.WishItem();
        w.id = shop.newId();
        w.productId = productId;
        r.account.wishlist.add(w);
    }

    static Object addToWishlist(Shop shop, Req r) throws ApiError {
        Shop.Product p = CatalogHandlers.requireProduct(shop, r.lng("productId"));
        if (wishItemOf(r, p.id) == null) addWishItem(shop, r, p.id);
        return "收藏成功";
    }

    static Object wishlist(Shop shop, Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Shop.WishItem w : r.account.wishlist) {
            Shop.Product p = shop.product(w.productId);
            list.add(obj("id", w.id, "productId", p.id, "name", p.name,
                    "pictureUrl", r.url(CatalogHandlers.firstPicture(p.pictures)), "price", p.price));
        }
        return list;
    }

    static Object deleteWishItem(Req r) throws ApiError {
        Shop.WishItem w = Shop.byId(r.account.wishlist, r.requireLong("wishlistItemId"));
        if (w == null) throw new ApiError("收藏夹中没有该商品");
        r.account.wishlist.remove(w);
        return "删除成功";
    }

    static Object deleteWishItemByProduct(Req r) throws ApiError {
        Shop.WishItem w = wishItemOf(r, r.requireLong("productId"));
        if (w == null) throw new ApiError("收藏夹中没有该商品");
        r.account.wishlist.remove(w);
        return "已取消收藏";
    }

    // ---- orders ----

    static List<Shop.OrderLine> cartLines(Shop shop, Shop.Account account) {
        List<Shop.OrderLine> lines = new ArrayList<>();
        for (Shop.CartItem item : account.cart) {
            Shop.Product p = shop.product(item.productId);
            Shop.OrderLine line = new Shop.OrderLine();
            line.name = p.name;
            line.picture = picture(p, item.values);
            line.attributeInfo = attributeInfo(p, item.values);
            line.unitPrice = unitPrice(p, item.values);
            line.quantity = item.quantity;
            line.deliveryDate = p.deliveryDate;
            lines.add(line);
        }
        return lines;
    }

    static double total(List<Shop.OrderLine> lines) {
        double sum = 0;
        for (Shop.OrderLine line : lines) {
            sum += line.unitPrice * line.quantity;
        }
        return round2(sum);
    }

    static List<Map<String, Object>> lineBeans(Req r, List<Shop.OrderLine> lines) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Shop.OrderLine line : lines) {
            list.add(obj("name", line.name, "pictureUrl", r.url(line.picture),
                    "attributeInfoItemList", line.attributeInfo, "unitPrice", line.unitPrice,
                    "quantity", line.quantity, "deliveryDate", line.deliveryDate));
        }
        return list;
    }

    private static Long jsonLong(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsLong() : null;
    }

    /**
     * Turns the cart into an order (status 未发货) and empties the cart. A chosen gift is added as a
     * free line and taken from the customer's own gifts if he has it.
     */
    static Object checkOut(Shop shop, Req r) throws ApiError {
        JsonObject json = r.json == null ? new JsonObject() : r.json;
        Shop.Account account = r.account;
        if (account.cart.isEmpty()) throw new ApiError("购物车为空");
        Shop.Address address = AccountHandlers.requireAddress(r, jsonLong(json, "shippingAddressId"));
        Long payMethodId = jsonLong(json, "payMethodId");
        Shop.PayMethod payMethod = payMethodId == null ? null : shop.payMethod(payMethodId);
        if (payMethod == null) throw new ApiError("请选择付款方式!");
        Long giftId = jsonLong(json, "giftId");
        Shop.Gift gift = giftId == null ? null : shop.gift(giftId);
        if (giftId != null && gift == null) throw new ApiError("礼物不存在");

        Shop.Order order = new Shop.Order();
        order.id = shop.newId();
        order.createDateTime = new Date();
        order.orderCode = Shop.orderCode(order);
        order.orderStatus = NOT_SHIPPED;
        order.payMethodDescription = payMethod.description;
        order.remark = json.has("remark") && !json.get("remark").isJsonNull() ? json.get("remark").getAsString() : null;
        order.address = copy(address);
        order.items = cartLines(shop, account);
        order.subTotal = total(order.items);
        order.orderTotal = order.subTotal;
        if (gift != null) {
            Shop.OrderLine line = new Shop.OrderLine();
            line.name = gift.name;
            line.picture = gift.picture;
            line.attributeInfo.add("赠品");
            line.quantity = 1;
            order.items.add(line);
            account.gifts.remove(Long.valueOf(gift.id));
        }
        for (Shop.CartItem item : account.cart) {
            Shop.Product p = shop.product(item.productId);
            p.stockQuantity = (int) Math.max(0, p.stockQuantity - item.quantity);
        }
        account.cart.clear();
        account.orders.add(order);
        return obj("orderId", order.id, "orderTotal", order.orderTotal);
    }

    private static Shop.Address copy(Shop.Address a) {
        Shop.Address c = new Shop.Address();
        c.id = a.id;
        c.name = a.name;
        c.phoneNumber = a.phoneNumber;
        c.provinceId = a.provinceId;
        c.cityId = a.cityId;
        c.road = a.road;
        c.zipPostalCode = a.zipPostalCode;
        c.isDefaultAddress = a.isDefaultAddress;
        return c;
    }

    static Map<String, Object> orderBean(Shop shop, Req r, Shop.Order o) {
        long quantity = 0;
        for (Shop.OrderLine line : o.items) {
            quantity += line.quantity;
        }
        return obj("id", o.id, "orderCode", o.orderCode, "createDateTime", o.createDateTime,
                "orderStatus", o.orderStatus, "payMethodDescription", o.payMethodDescription,
                "address", o.address == null ? null : AccountHandlers.addressBean(shop, o.address),
                "orderItems", lineBeans(r, o.items), "productQuantity", quantity,
                "subTotal", o.subTotal, "orderTotal", o.orderTotal);
    }

    /** orderStatus 1 all, 2 未发货, 3 已发货; newest first. */
    static Object myOrders(Shop shop, Req r) throws ApiError {
        int status = r.integer("orderStatus", 1);
        List<Shop.Order> found = new ArrayList<>();
        for (Shop.Order o : r.account.orders) {
            if (status == 1 || (status == 2 && NOT_SHIPPED.equals(o.orderStatus))
                    || (status == 3 && SHIPPED.equals(o.orderStatus))) {
                found.add(o);
            }
        }
        Collections.sort(found, new Comparator<Shop.Order>() {
            public int compare(Shop.Order a, Shop.Order b) {
                return b.createDateTime.compareTo(a.createDateTime);
            }
        });
        List<Map<String, Object>> list = new ArrayList<>();
        for (Shop.Order o : page(found, r)) {
            list.add(orderBean(shop, r, o));
        }
        return list;
    }

    static Object orderDetails(Shop shop, Req r) throws ApiError {
        Shop.Order o = Shop.byId(r.account.orders, r.requireLong("orderId"));
        if (o == null) throw new ApiError("订单不存在");
        return orderBean(shop, r, o);
    }
}

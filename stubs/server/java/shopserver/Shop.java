/*
 * Stand-in for the shop's server (not the real one): its in-memory state, written from the app's
 * API interfaces (network/api) and beans. Loaded from stubs/server/shop.json; every field name
 * here is a key of that file. Dates in the file are given as "daysAgo" and turned into Dates on
 * load, so the seed stays "recent" whenever it is run.
 */
package shopserver;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Shop {

    Version version;
    List<Category> categories;
    List<Product> products;
    List<Carousel> carouselPictures;
    List<PayMethod> payMethods;
    List<Region> regions;
    List<Gift> gifts;
    List<News> news;
    List<Category> secondMarketCategories;
    List<Listing> secondMarketProducts;
    List<Account> accounts;

    // Runtime state, never in the file.
    transient Map<String, Account> tokens = new HashMap<>();
    transient Map<String, String> newCustomerTokens = new HashMap<>(); // token -> WeChat id
    transient Map<String, String> verifyCodes = new HashMap<>();       // mobile -> SMS code
    transient Map<Long, byte[]> uploads = new HashMap<>();             // upload id -> JPEG
    transient List<Map<String, String>> feedbacks = new ArrayList<>();
    transient List<Map<String, String>> vendorInfos = new ArrayList<>();
    transient long nextId = 1000;

    /** Whatever the shop finds by its id. */
    static class Entity {
        long id;
    }

    static class Version {
        String latestVersion;
        String downloadUrl;
    }

    static class Category extends Entity {
        long parentId;
        String name;
        String picture;
    }

    static class Product extends Entity {
        long categoryId;
        String name;
        List<String> pictures;
        double price;
        Double oldPrice;
        boolean isASpecialPrice;
        boolean isNew;
        int stockQuantity;
        boolean arriveInSoon;
        String deliveryDate;
        String description;
        List<Attribute> attributes = new ArrayList<>();
        List<Variant> variants = new ArrayList<>(); // the value combinations that exist
    }

    static class Attribute extends Entity {
        String textPrompt;
        List<Value> values;
    }

    static class Value extends Entity {
        String name;
    }

    static class Variant {
        List<Long> values;
        Double price;          // null: the product's price
        List<String> pictures; // null: the product's pictures
    }

    static class Carousel {
        String picture;
        long productId;
    }

    static class PayMethod extends Entity {
        String description;
    }

    static class Region extends Entity {
        long parentId;
        String name;
    }

    static class Gift extends Entity {
        String name;
        String picture;
        String description;
    }

    static class News extends Entity {
        String title;
        String shortText;
        String content;
        int daysAgo;
        Date createdOn;
    }

    static class Listing extends Entity {
        long categoryId;
        long customerId;
        String title;
        double price;
        String description;
        String mobile;
        String weiXin;
        String region;
        List<String> pictures;
        int daysAgo;
        Date createdOn;
        int auditStatus;      // 0 pending, 1 approved, -1 refused
        boolean isPublished;  // false once withdrawn
        boolean isSold;
    }

    static class Account extends Entity {
        String mobile;
        String password;
        String name;
        String gender;
        String dateOfBirth;   // yyyy-MM-dd
        String avatar;
        String weiXinId;
        List<Address> addresses = new ArrayList<>();
        List<MessageRef> messages = new ArrayList<>();
        List<Long> gifts = new ArrayList<>();
        List<CartItem> cart = new ArrayList<>();
        List<WishItem> wishlist = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
    }

    static class Address extends Entity {
        String name;
        String phoneNumber;
        long provinceId;
        long cityId;
        String road;
        String zipPostalCode;
        boolean isDefaultAddress;
    }

    /** A message of an account is a news item it received; its id is the news id. */
    static class MessageRef {
        long newsId;
        boolean isRead;
    }

    static class CartItem extends Entity {
        long productId;
        List<Long> values = new ArrayList<>();
        long quantity;
    }

    static class WishItem extends Entity {
        long productId;
    }

    static class Order extends Entity {
        String orderCode;
        int daysAgo;
        Date createDateTime;
        String orderStatus;
        String payMethodDescription;
        String remark;
        Address address;
        List<OrderLine> items = new ArrayList<>();
        double subTotal;
        double orderTotal;
    }

    static class OrderLine {
        String name;
        String picture;
        List<String> attributeInfo = new ArrayList<>();
        double unitPrice;
        long quantity;
        String deliveryDate;
    }

    /** Reads the data file: system property yiqugou.shop.json, else stubs/server/shop.json. */
    static Shop load() {
        String path = System.getProperty("yiqugou.shop.json", "stubs/server/shop.json");
        try (Reader reader = new InputStreamReader(Files.newInputStream(new File(path).toPath()), StandardCharsets.UTF_8)) {
            Shop shop = new Gson().fromJson(reader, Shop.class);
            shop.init();
            return shop;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + new File(path).getAbsolutePath(), e);
        }
    }

    private void init() {
        tokens = new HashMap<>();
        newCustomerTokens = new HashMap<>();
        verifyCodes = new HashMap<>();
        uploads = new HashMap<>();
        feedbacks = new ArrayList<>();
        vendorInfos = new ArrayList<>();
        nextId = 1000;
        for (News n : news) {
            n.createdOn = daysAgo(n.daysAgo, n.id);
        }
        for (Listing l : secondMarketProducts) {
            l.createdOn = daysAgo(l.daysAgo, l.id);
        }
        for (Account a : accounts) {
            for (Order o : a.orders) {
                o.createDateTime = daysAgo(o.daysAgo, o.id);
                if (o.orderCode == null) o.orderCode = orderCode(o);
            }
        }
    }

    /** Now minus the days, minus a few minutes per id so that equal days still sort. */
    private static Date daysAgo(int days, long id) {
        return new Date(System.currentTimeMillis() - days * 86400000L - id * 60000L);
    }

    /** YQG + the order's date + its id. */
    static String orderCode(Order o) {
        return "YQG" + new SimpleDateFormat("yyyyMMdd").format(o.createDateTime) + String.format("%04d", o.id);
    }

    long newId() {
        return nextId++;
    }

    // ---- look-ups ----

    Product product(long id) {
        return byId(products, id);
    }

    Category category(List<Category> list, long id) {
        return byId(list, id);
    }

    static <T extends Entity> T byId(List<T> list, long id) {
        for (T e : list) {
            if (e.id == id) return e;
        }
        return null;
    }

    List<Category> children(List<Category> list, long parentId) {
        List<Category> result = new ArrayList<>();
        for (Category c : list) {
            if (c.parentId == parentId) result.add(c);
        }
        return result;
    }

    /** True when the category is the given one or lies below it. */
    boolean isUnder(List<Category> list, long categoryId, long ancestorId) {
        Category c = category(list, categoryId);
        while (c != null) {
            if (c.id == ancestorId) return true;
            c = c.parentId == 0 ? null : category(list, c.parentId);
        }
        return false;
    }

    Region region(long id) {
        return byId(regions, id);
    }

    Gift gift(long id) {
        return byId(gifts, id);
    }

    News news(long id) {
        return byId(news, id);
    }

    PayMethod payMethod(long id) {
        return byId(payMethods, id);
    }

    Listing listing(long id) {
        return byId(secondMarketProducts, id);
    }

    Account account(long id) {
        return byId(accounts, id);
    }

    Account accountByMobile(String mobile) {
        for (Account a : accounts) {
            if (a.mobile != null && a.mobile.equals(mobile)) return a;
        }
        return null;
    }

    Account accountByWeiXin(String weiXinId) {
        for (Account a : accounts) {
            if (a.weiXinId != null && a.weiXinId.equals(weiXinId)) return a;
        }
        return null;
    }
}

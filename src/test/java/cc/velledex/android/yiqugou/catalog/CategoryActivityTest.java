/*
 * Drives the category screens through the side menu and card taps, checking which cards each level
 * shows and that a leaf card lands on the product list. Cards are read as the texts of the
 * category_list container, and a tap goes to whichever card's texts include a given name. Each tap
 * is followed by settle so the next screen's work is done before it is inspected.
 */
package cc.velledex.android.yiqugou.catalog;

import android.view.ViewGroup;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.CategoryActivity;
import cc.velledex.android.yiqugou.activity.IndexActivity;
import cc.velledex.android.yiqugou.activity.ProductsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CategoryActivityTest extends CatalogTest {

    private static List<String> cards(CategoryActivity activity) {
        return texts(activity.findViewById(R.id.category_list));
    }

    /**
     * Clicks every child whose texts contain the name, not only the first match; a name that
     * matches no card clicks nothing.
     */
    private static void tapCard(CategoryActivity activity, String name) throws Exception {
        ViewGroup list = activity.findViewById(R.id.category_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
            }
        }
        settle();
    }

    @Test
    public void sideMenuShowsTheTopCategories() throws Exception {
        IndexActivity index = launch(IndexActivity.class);
        index.findViewById(R.id.index_menu_category).performClick();

        CategoryActivity top = follow(index, CategoryActivity.class);
        assertEquals(Arrays.asList("食品饮料", "美妆个护", "家居日用"), cards(top));
        // The top level also shows 全部, which is not among the three card texts, so it sits outside
        // category_list.
        assertTrue(allText(top).contains("全部"));
    }

    @Test
    public void cardsDrillDownToSubCategoriesThenProducts() throws Exception {
        CategoryActivity top = launch(CategoryActivity.class);
        tapCard(top, "食品饮料");

        CategoryActivity food = follow(top, CategoryActivity.class);
        // The second level shows its parent's name 食品饮料 as well as the two child cards.
        assertTrue(allText(food).contains("食品饮料"));
        assertEquals(Arrays.asList("零食", "咖啡茶饮"), cards(food));
        tapCard(food, "咖啡茶饮");

        // A card with no children of its own opens the product list for that category rather than
        // another category level.
        ProductsActivity coffee = follow(food, ProductsActivity.class);
        assertEquals(5, rows(coffee).size());
        assertTrue(rows(coffee).get(0).contains("柠檬利口酒"));
    }
}

/*
 * Connects an IndexActivity to its inflated layout. The constructor looks up each required view in
 * source, stores it in the activity's fields, and installs debounced click listeners that forward
 * to the activity's handlers. unbind reverses all of this. Thirteen sliding-menu entries plus the
 * user-info area go to onMenuClicked, the three action-bar icons and the search box go to
 * onBarClicked, and the feedback, grade and share entries each call their own no-argument handler.
 * Every clickable view is also kept in a private field here so unbind can later remove its
 * listener. The base binding runs first and handles whatever BaseListActivity binds.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity_ViewBinding;
import cc.velledex.android.yiqugou.widget.CircleImageView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Generic in T so the fields and handlers of the IndexActivity type, or of a subclass, are reached
 * without casts while the base binding receives the same target.
 */
public class IndexActivity_ViewBinding<T extends IndexActivity> extends BaseListActivity_ViewBinding<T> {
  /**
   * Each View field below holds a view that received a click listener, kept only so unbind can
   * detach that listener; each is set once in the constructor and nulled in unbind.
   */
  private View settingView;

  private View homeView;

  private View categoryView;

  private View specialOfferView;

  private View secondHandView;

  private View orderView;

  private View starView;

  private View shoppingCartView;

  private View releaseView;

  private View locationView;

  private View giftView;

  private View aboutView;

  private View joinView;

  private View actionMenuView;

  private View actionMessageView;

  private View actionShoppingCartView;

  private View searchView;

  private View feedbackView;

  private View gradeView;

  private View shareView;

  private View userInfoView;

  /**
   * Must run on the UI thread once the layout exists in source. A missing id, or a view of the
   * wrong class, makes the ButterKnife lookups throw IllegalStateException naming the field, so a
   * layout change that drops one of these ids fails here rather than at first use.
   */
  @UiThread
  public IndexActivity_ViewBinding(final T target, View source) {
    // The base binding is built first, so its views are bound before any of the index views below.
    super(target, source);

    // view is reused for each clickable entry: found once, cast into the target's field,
    // remembered for unbind, then given its listener.
    View view;
    // Fields without a handler use findRequiredViewAsType, which finds and casts in one step; the
    // layout's avatar view must be a CircleImageView or this throws.
    target.mSlidingMenu = Utils.findRequiredViewAsType(source, R.id.index_SlidingMenu, "field 'mSlidingMenu'", SlidingMenu.class);
    target.mMenuAvatar = Utils.findRequiredViewAsType(source, R.id.index_menu_avatar, "field 'mMenuAvatar'", CircleImageView.class);
    target.mMenuName = Utils.findRequiredViewAsType(source, R.id.index_menu_name, "field 'mMenuName'", TextView.class);
    target.mMenuInfo = Utils.findRequiredViewAsType(source, R.id.index_menu_info, "field 'mMenuInfo'", TextView.class);
    // The description string appears only in the exception message when the id is missing, naming
    // both the field and the handler that rely on it.
    view = Utils.findRequiredView(source, R.id.index_menu_setting, "field 'mMenuSetting' and method 'onMenuClicked'");
    // castView is used here because the uncast view is still needed for the listener and the
    // unbind field; the settings icon is cast to ImageView while the other menu entries are
    // TextViews.
    target.mMenuSetting = Utils.castView(view, R.id.index_menu_setting, "field 'mMenuSetting'", ImageView.class);
    settingView = view;
    // DebouncingOnClickListener keeps a debounce flag shared by all its instances, so after one
    // tap a second tap, on this or any other bound view, is dropped until the first has been
    // dispatched. The anonymous listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because all the menu entries share onMenuClicked, which
        // must tell them apart by that view.
        target.onMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_menu_home, "field 'mMenuHome' and method 'onMenuClicked'");
    target.mMenuHome = Utils.castView(view, R.id.index_menu_home, "field 'mMenuHome'", TextView.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_menu_category, "field 'mMenuCategory' and method 'onMenuClicked'");
    target.mMenuCategory = Utils.castView(view, R.id.index_menu_category, "field 'mMenuCategory'", TextView.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_menu_special_offer, "field 'mMenuSpecialOffer' and method 'onMenuClicked'");
    target.mMenuSpecialOffer = Utils.castView(view, R.id.index_menu_special_offer, "field 'mMenuSpecialOffer'", TextView.class);
    specialOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_menu_second_hand, "field 'mMenuSecondHand' and method 'onMenuClicked'");
    target.mMenuSecondHand = Utils.castView(view, R.id.index_menu_second_hand, "field 'mMenuSecondHand'", TextView.class);
    secondHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_menu_order, "field 'mMenuOrder' and method 'onMenuClicked'");
    target.mMenuOrder = Utils.castView(view, R.id.index_menu_order, "field 'mMenuOrder'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_menu_star, "field 'mMenuStar' and method 'onMenuClicked'");
    target.mMenuStar = Utils.castView(view, R.id.index_menu_star, "field 'mMenuStar'", TextView.class);
    starView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_menu_shopping_cart, "field 'mMenuShoppingCart' and method 'onMenuClicked'");
    target.mMenuShoppingCart = Utils.castView(view, R.id.index_menu_shopping_cart, "field 'mMenuShoppingCart'", TextView.class);
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_menu_release, "field 'mMenuRelease' and method 'onMenuClicked'");
    target.mMenuRelease = Utils.castView(view, R.id.index_menu_release, "field 'mMenuRelease'", TextView.class);
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_menu_location, "field 'mMenuLocation' and method 'onMenuClicked'");
    target.mMenuLocation = Utils.castView(view, R.id.index_menu_location, "field 'mMenuLocation'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_menu_gift, "field 'mMenuGift' and method 'onMenuClicked'");
    target.mMenuGift = Utils.castView(view, R.id.index_menu_gift, "field 'mMenuGift'", TextView.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_menu_about, "field 'mMenuAbout' and method 'onMenuClicked'");
    target.mMenuAbout = Utils.castView(view, R.id.index_menu_about, "field 'mMenuAbout'", TextView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_menu_join, "field 'mMenuJoin' and method 'onMenuClicked'");
    target.mMenuJoin = Utils.castView(view, R.id.index_menu_join, "field 'mMenuJoin'", TextView.class);
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked(p0);
      }
    });
    // The three action-bar icons and the search box share onBarClicked, which likewise receives
    // the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.index_action_menu, "field 'indexActionMenu' and method 'onBarClicked'");
    target.indexActionMenu = Utils.castView(view, R.id.index_action_menu, "field 'indexActionMenu'", ImageView.class);
    actionMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_action_message, "field 'indexActionMessage' and method 'onBarClicked'");
    target.indexActionMessage = Utils.castView(view, R.id.index_action_message, "field 'indexActionMessage'", ImageView.class);
    actionMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_action_shopping_cart, "field 'indexActionShoppingCart' and method 'onBarClicked'");
    target.indexActionShoppingCart = Utils.castView(view, R.id.index_action_shopping_cart, "field 'indexActionShoppingCart'", ImageView.class);
    actionShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_search, "field 'indexSearch' and method 'onBarClicked'");
    target.indexSearch = Utils.castView(view, R.id.index_search, "field 'indexSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarClicked(p0);
      }
    });
    // The feedback, grade and share entries call handlers that take no view, so the clicked view
    // p0 is ignored for them.
    view = Utils.findRequiredView(source, R.id.setting_feedback, "field 'mFeedback' and method 'onMFeedbackClicked'");
    target.mFeedback = Utils.castView(view, R.id.setting_feedback, "field 'mFeedback'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMFeedbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_grade, "field 'mGrade' and method 'onMGradeClicked'");
    target.mGrade = Utils.castView(view, R.id.setting_grade, "field 'mGrade'", TextView.class);
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMGradeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_share, "field 'mShare' and method 'onMShareClicked'");
    target.mShare = Utils.castView(view, R.id.setting_share, "field 'mShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMShareClicked();
      }
    });
    // The user-info area has no field in the activity; it is looked up only to attach a listener,
    // so unbind clears just its listener and no target field.
    view = Utils.findRequiredView(source, R.id.index_menu_userInfo, "method 'onMenuClicked'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A tap on the user-info area reaches onMenuClicked with its own view, so that handler
        // also receives an id that has no matching field on the target.
        target.onMenuClicked(p0);
      }
    });
  }

  /**
   * Clears every target field set in the constructor and detaches each listener, so the views no
   * longer reach the activity through the captured target. It is meant to run once: afterwards the
   * view fields here are null.
   */
  @Override
  public void unbind() {
    // target is copied before super.unbind() so the fields below are cleared through this copy,
    // whatever the base does to its own reference.
    T target = this.target;

    super.unbind();
    // Nulling these fields drops the activity's references to the views; there is no line for the
    // user-info area because no field was ever assigned for it.
    target.mSlidingMenu = null;
    target.mMenuAvatar = null;
    target.mMenuName = null;
    target.mMenuInfo = null;
    target.mMenuSetting = null;
    target.mMenuHome = null;
    target.mMenuCategory = null;
    target.mMenuSpecialOffer = null;
    target.mMenuSecondHand = null;
    target.mMenuOrder = null;
    target.mMenuStar = null;
    target.mMenuShoppingCart = null;
    target.mMenuRelease = null;
    target.mMenuLocation = null;
    target.mMenuGift = null;
    target.mMenuAbout = null;
    target.mMenuJoin = null;
    target.indexActionMenu = null;
    target.indexActionMessage = null;
    target.indexActionShoppingCart = null;
    target.indexSearch = null;
    target.mFeedback = null;
    target.mGrade = null;
    target.mShare = null;

    // Each listener is removed before its view field is nulled, since the listener holds target
    // and the view would otherwise keep the activity reachable.
    settingView.setOnClickListener(null);
    settingView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    categoryView.setOnClickListener(null);
    categoryView = null;
    specialOfferView.setOnClickListener(null);
    specialOfferView = null;
    secondHandView.setOnClickListener(null);
    secondHandView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    starView.setOnClickListener(null);
    starView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    actionMenuView.setOnClickListener(null);
    actionMenuView = null;
    actionMessageView.setOnClickListener(null);
    actionMessageView = null;
    actionShoppingCartView.setOnClickListener(null);
    actionShoppingCartView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
  }
}

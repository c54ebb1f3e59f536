/*
 * Shows the second-hand market disclaimer as a web page loaded from the server, optionally with an
 * agree menu item. start fills in the title, the page address and whether to show the agree item.
 * initContent reads that flag back, and the options menu shows the agree item only when the flag
 * is set. Choosing agree stores the agreement and moves on to the market.
 */
package cc.velledex.android.yiqugou.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.WebActivity;
import cc.velledex.android.yiqugou.common.ApiClientFactory;
import cc.velledex.android.yiqugou.util.PrefsUtil;

public class SecondMarketDisclaimerActivity extends WebActivity{

    /**
     * False unless the intent asks for the agree item; it also stays false when the extra is
     * absent.
     */
    boolean showAgree=false;

    public static void start(Context context,boolean showAgreeMenu){
        if(context!=null){
            Intent starter=new Intent(context, SecondMarketDisclaimerActivity.class);
            starter.putExtra("showAgree",showAgreeMenu);
            starter.putExtra("title","免责声明");
            // The page address is the server base address with the disclaimer path appended.
            starter.putExtra("url",ApiClientFactory.getServerUrl() + "/APP/Disclaimer");
            context.startActivity(starter);
        }
    }

    @Override
    protected void initContent() {
        super.initContent();
        showAgree=getBooleanExtraOr("showAgree",showAgree);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if(showAgree){
            getMenuInflater().inflate(R.menu.menu_agree_text,menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as handled, so the agree branch needs no assignment; any other item takes the
        // base result.
        boolean result=true;

        if(item.getItemId()==R.id.menu_agree){
            // The flag is stored before the market starts so its start check passes instead of
            // coming back here. closeActivity then takes the disclaimer off the stack.
            PrefsUtil.putBoolean("agreed",true);
            SecondMarketActivity.start(getSelf(),false);
            closeActivity();
        }
        else {
            result=super.onOptionsItemSelected(item);
        }
        return result;
    }



}

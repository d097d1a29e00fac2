/*
 * Shows an account screen built on the shared MyAccountActivity, with a MyAccountRegFragment as
 * its content.
 */
package reg.jaldavex.sport.features.myaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaldavex.androidsportmodule.features.myaccount.MyAccountActivity;

public class MyAccountRegActivity extends MyAccountActivity {

    /**
     * The explicit intent carries no extras, so the screen needs no input.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, MyAccountRegActivity.class);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment is set on every creation, even when savedInstanceState is non-null.
        setContentFragment(new MyAccountRegFragment());
    }
}

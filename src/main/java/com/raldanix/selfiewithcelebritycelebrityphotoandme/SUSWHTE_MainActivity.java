/*
 * Shows the start layout. Tapping btnstart opens SUSWHTE_EditImageActivity, and this screen stays
 * beneath it because it does not finish.
 */
package com.raldanix.selfiewithcelebritycelebrityphotoandme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** Start screen: its button opens the editor. */
public class SUSWHTE_MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suswhte_activity_main);
        findViewById(R.id.btnstart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SUSWHTE_MainActivity.this, SUSWHTE_EditImageActivity.class));
            }
        });
    }
}

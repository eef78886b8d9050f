package com.aldavex.myake.ui;

import android.content.Intent;
import android.view.View;

/**
 * OnClickListener bound to BingLiDetailAct's tooth-position field.
 *
 * Opens YaPosSelectAct for result (request code 54), passing the current
 * tooth text as "YaPosSelect".
 */
final class PosSelectClickListener implements
        View.OnClickListener {
    final BingLiDetailAct bingLiAct;

    PosSelectClickListener(BingLiDetailAct bingLiAct) {
        this.bingLiAct = bingLiAct;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(bingLiAct.baseCtx,
                YaPosSelectAct.class);
        // Prefixing "" keeps the extra a String, empty when the field is empty.
        intent.putExtra("YaPosSelect", ""
                + bingLiAct.toothView.getText().toString());
        // The chosen position comes back through onActivityResult under request code 54.
        bingLiAct.startActivityForResult(intent, 54);
    }
}

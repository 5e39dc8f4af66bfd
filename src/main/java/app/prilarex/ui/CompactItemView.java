/*
 * Builds a compact item row in code: a vertical LinearLayout that holds the base helper's
 * separator, then its image card, then its single-line text. The views come from BaseItemUiHelper,
 * so this class only arranges them and exposes the result through Screen's getContext and getRoot.
 */
package app.prilarex.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.activity.p_2;
import app.firestore.callbacks.LinearLayoutFactory;
import ui3.Screen;

public final class CompactItemView extends BaseItemUiHelper implements Screen {
    public final Context context;
    public final LinearLayout rootLayout;

    public CompactItemView(Context context) {
        super(context);
        this.context = context;
        Context context2 = context;
        LinearLayout createLinearLayout = LinearLayoutFactory.create(p_2.C(context2, 0), -1, 1);
        // The root column fills its parent's width (-1) and wraps its content's height (-2).
        createLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        // The separator spans the full width, above the image card.
        createLinearLayout.addView(getSeparatorLayout(), new LinearLayout.LayoutParams(-1, -2));
        MaterialCardView imageCard = buildImageCard();
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams2.gravity = 8388613;
        layoutParams2.weight = 0.0f;
        Context context3 = createLinearLayout.getContext();
        // Margins are given in dp and turned into pixels by multiplying by screen density and
        // truncating, so at density 1.5, 12 dp becomes 18 px.
        float f = context3.getResources().getDisplayMetrics().density;
        int i2 = (int) (((float) 12) * f);
        layoutParams2.leftMargin = i2;
        layoutParams2.rightMargin = i2;
        Context context4 = createLinearLayout.getContext();
        layoutParams2.bottomMargin = (int) (((float) 4) * context4.getResources().getDisplayMetrics().density);
        createLinearLayout.addView(imageCard, layoutParams2);
        TextView singleLineText = getSingleLineText();
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
        // This uses the same 12 dp side margins as the card, so the text and the card stay
        // aligned.
        layoutParams3.gravity = 8388613;
        layoutParams3.weight = 0.0f;
        Context context5 = createLinearLayout.getContext();
        int i3 = (int) (((float) 12) * context5.getResources().getDisplayMetrics().density);
        layoutParams3.rightMargin = i3;
        layoutParams3.leftMargin = i3;
        Context context6 = createLinearLayout.getContext();
        // The negative top margin pulls the text up against the image card; at density 3.0 it is
        // -6 px.
        layoutParams3.topMargin = (int) (-2 * context6.getResources().getDisplayMetrics().density);
        Context context7 = createLinearLayout.getContext();
        layoutParams3.bottomMargin = (int) (((float) 16) * context7.getResources().getDisplayMetrics().density);
        createLinearLayout.addView(singleLineText, layoutParams3);
        this.rootLayout = createLinearLayout;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}

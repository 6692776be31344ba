/*
 * Adds the inflated footer under this layout and keeps its content, spinner and hint; the pull
 * distance is stored as the content's bottom margin, while hide and show collapse or restore the
 * content's height.
 */
package com.prinezo.view.xlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinezo.R;

/**
 * Load-more footer of XListView. Pulling up past the end adds visible height below it; the
 * state is 0 normal, 1 ready to load, 2 loading.
 */
public class FooterView extends LinearLayout {
    private View content;
    private ProgressBar progressBar;
    private TextView hint;

    public FooterView(Context context) {
        super(context);
        LinearLayout footer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content = findViewById(R.id.xlistview_footer_content);
        progressBar = (ProgressBar) findViewById(R.id.xlistview_footer_progressbar);
        hint = (TextView) findViewById(R.id.xlistview_footer_hint_textview);
    }

    /**
     * State 2 swaps the hint for the spinner; only state 1 shows the ready text, and any value
     * other than 1 or 2 acts like 0.
     */
    public void setState(int state) {
        hint.setVisibility(state == 2 ? View.INVISIBLE : View.VISIBLE);
        progressBar.setVisibility(state == 2 ? View.VISIBLE : View.INVISIBLE);
        hint.setText(state == 1 ? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
    }

    public void setVisibleHeight(int height) {
        // Negative heights are dropped, so the margin keeps its last value instead of falling to 0
        // as in HeaderView.
        if (height < 0) {
            return;
        }
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.bottomMargin = height;
        content.setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        return ((LayoutParams) content.getLayoutParams()).bottomMargin;
    }

    /**
     * Height 0 collapses the content without touching its visibility or the bottom margin.
     */
    public void hide() {
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.height = 0;
        content.setLayoutParams(lp);
    }

    public void show() {
        LayoutParams lp = (LayoutParams) content.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        content.setLayoutParams(lp);
    }
}

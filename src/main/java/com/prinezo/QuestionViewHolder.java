/*
 * Holds the child views of an answer row in QuestionListAdapter, plus the position the row was
 * built for; a header row's holder uses only position.
 */
package com.prinezo;

import android.widget.ImageView;
import android.widget.TextView;

import com.prinezo.view.SquareQuestionComment;

final class QuestionViewHolder {

    int position;
    TextView footerText;
    TextView titleText;
    ImageView contentImage;
    TextView detailText;
    ImageView genderImage;
    TextView noteText;
    TextView dateText;
    ImageView avatarImage;
    SquareQuestionComment commentView;

    QuestionViewHolder() {
    }
}

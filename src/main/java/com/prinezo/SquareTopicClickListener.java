/*
 * Topic tab handler. It stores the chosen topic on the page, passes VIEW_HOME and then a
 * topic-specific event name to a_2.a, shows progress and reloads the list.
 */
package com.prinezo;

import android.view.View;

import com.umeng.a.a_2;

final class SquareTopicClickListener implements View.OnClickListener {
	private SquarePageBase base;
	private final TopicType topic;
	
	SquareTopicClickListener(SquarePageBase base, TopicType topic) {
		this.base = base;
		this.topic = topic;
	}
	
	@Override
	public final void onClick(View view) {
		// Set before loadPage is called, so the page already holds the new topic when the reload
		// starts.
		base.topic = topic;
		a_2.a(base, StatEvent.VIEW_HOME.name());
        switch (topic) {
        // Topics without a case pass only VIEW_HOME.
        default:
            break;
        case Topic_All:
            a_2.a(base, StatEvent.SQUARE_TOPIC_ALL.name());
            break;
        case Topic_FASHION_MOTHER:
            a_2.a(base, StatEvent.SQUARE_TOPIC_MAMA.name());
            break;
        case Topic_BABY_GROW:
            a_2.a(base, StatEvent.SQUARE_TOPIC_BABY.name());
            break;
        case Topic_LOVE_SEX:
            a_2.a(base, StatEvent.SQUARE_TOPIC_SEX.name());
            break;
        case Topic_PREGNANT_WOMAN:
            a_2.a(base, StatEvent.SQUARE_TOPIC_PREGNANT_WOMAN.name());
            break;
        case Topic_BAGUA:
            a_2.a(base, StatEvent.SQUARE_TOPIC_BAGUA.name());
            break;
        case Topic_SHOPING:
            a_2.a(base, StatEvent.SQUARE_TOPIC_SHOPPING.name());
            break;
        }
        base.showProgress();
        base.loadPage(true);
	}
}

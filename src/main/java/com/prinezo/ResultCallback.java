/*
 * Receives the Bundle a dialog fills in, as ShareInfoDialog does when its share button is tapped.
 */
package com.prinezo;

import android.os.Bundle;

public interface ResultCallback {
	void onResult(Bundle bundle);
}

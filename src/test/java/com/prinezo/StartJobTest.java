/*
 * Boots the app through BootActivity, checks that StartActivity follows with a three-item gallery,
 * then looks up district code 320106 in the district database.
 */
package com.prinezo;

import static org.junit.Assert.assertEquals;

import android.widget.Gallery;

import com.prinezo.constants.Permission;
import com.prinezo.database.DatabaseManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartJobTest extends JobTestBase {

	@Test
	public void freshInstallReachesStartScreenAndDistrictsCanBeRead() {
		Robolectric.buildActivity(BootActivity.class).setup();
		StartActivity start = next(StartActivity.class);
		assertEquals(3, ((Gallery) start.findViewById(R.id.gridview)).getAdapter().getCount());
		// The lookup uses the district-names read permission on the database file's on-device
		// path, and expects one comma-joined string of province, city and district.
		Object names = new DatabaseManager(start).execute(Permission.District_Names_Read,
				"/data/data/com.prinezo/databases/mmb_district.db", false, null, "320106");
		assertEquals("江苏省,南京市,鼓楼区", names);
	}
}

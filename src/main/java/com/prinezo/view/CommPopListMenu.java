/*
 * Shows a list of string resources in a cancelable AlertDialog whose only button is the cancel
 * label. The constructor turns each resource id into a one-entry map and binds the maps to an
 * inflated ListView through a SimpleAdapter. That one ListView is kept and reused by every show
 * call, and show builds a new dialog each time. setMessageRes only takes effect if it is called
 * before show. dismiss closes the most recently shown dialog.
 */
package com.prinezo.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.prinezo.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CommPopListMenu {
	
	/**
	 * Holds the dialog from the latest show call and stays null until then.
	 */
	private  AlertDialog        dialog = null;
	private  Context            context = null;
	private  ListView           listView;
	private  String             message = null;
	
	public CommPopListMenu(Context context,int[] listContent) {
		super();
		this.context	= context;
		
        ArrayList<HashMap<String, String> > mylistData = new ArrayList<HashMap<String, String> >();

        for(int i=0; i< listContent.length; i++) {
            HashMap<String, String> map = new HashMap<String, String> ();
            // The key "Itemtext" must match the from-array given to the adapter, so each string
            // lands in R.id.ItemTextA.
            map.put("Itemtext", context.getResources().getString(listContent[i]));

            mylistData.add(map);
        }
                
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        listView = (ListView) inflater.inflate(R.layout.custom_list, null);
        
        SimpleAdapter mSchedule = new SimpleAdapter(context,
        		                                    mylistData,
        		                                    R.layout.listitem_custom_list,
        		                                    new String[] {"Itemtext"},
        		                                    new int[] {R.id.ItemTextA});
        listView.setAdapter(mSchedule);
	}
    
	
	public final void show() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setPositiveButton(R.string.cancel		,
				                  new DismissClickListener(this));
		builder.setMessage(message);
		// The same ListView is reused across show calls, and Android throws IllegalStateException
		// when a view that still has a parent is added again. Detaching it from the previous
		// dialog's container makes a second show work.
		if(listView.getParent() instanceof ViewGroup) {
			((ViewGroup) listView.getParent()).removeView(listView);
		}
		builder.setView(listView);
		dialog = builder.create();
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
    
	public final void setMessageRes(int messageRes) {
		message	= context.getResources().getString(messageRes);
	}
		
	
	public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}
	
	/**
	 * Before the first show, dialog is null and this does nothing.
	 */
	public final void dismiss() {
		if(dialog != null) {
			dialog.dismiss();			
		}
	}
}

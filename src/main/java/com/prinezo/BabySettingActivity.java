/*
 * Shows the list of babies passed in under the "babies" extra, lets the user toggle an edit mode
 * on it, adds babies, and returns the list as the result. onCreate binds the list to a BabyAdapter
 * and appends a footer row whose click goes to an AddBabyClickListener. addBaby appends to the
 * same list the adapter renders, so a notifyDataSetChanged is enough to show the new entry. The
 * back key and the left button both go through returnBabies, which ends the screen with result
 * code 6.
 */
package com.prinezo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinezo.adapter.BabyAdapter;
import com.prinezo.pojo.Baby;
import com.prinezo.pojo.Mother;
import com.prinezo.view.xlistview.water.XListView;

import java.util.ArrayList;

public class BabySettingActivity extends BaseActivity implements BabyCreator.Listener{
	LinearLayout leftButtonParent;
	LinearLayout rightButtonParent;
	LinearLayout unusedButtonParent;
	ImageView leftButton;
	ImageView rightButton;
	ImageView unusedIcon;

	TextView titleView;
	Mother mother;
	EditText nameInput;
	EditText birthdayInput;
	EditText heightInput;
	EditText weightInput;
	EditText genderInput;
	EditText remarkInput;
	Bitmap avatar;
	Button firstButton;
	Button secondButton;
	int pending=0;
	String avatarPath;
	ArrayList<Baby> babies;
	XListView babyList;
	BabyAdapter babyAdapter;
	boolean editMode=false;
	boolean changed=false;
	BabyCreator listener;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result=false;
		// Back is consumed and routed to returnBabies, so the caller gets the list whether the
		// user leaves by the hardware key or the left button; other keys fall through to the
		// default handling.
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK:
			returnBabies();
			result=true;
			break;
		default:
			result=super.onKeyDown(keyCode,event);
		}
		return result;
	}
	// Hands the (possibly changed) baby list back to the caller
	public void returnBabies() {
		Intent data=new Intent();
		data.putExtra("babies", babies);
		// The caller must check for result code 6, which is not RESULT_OK (-1).
		setResult(6,data);
		finish();
	}
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baby_setting);
        leftButtonParent=(LinearLayout)findViewById(R.id.left_button_parent);
        rightButtonParent=(LinearLayout)findViewById(R.id.right_button_parent);
       
    	leftButtonParent.setVisibility(View.VISIBLE);
    	rightButtonParent.setVisibility(View.VISIBLE);
    	leftButton=(ImageView)findViewById(R.id.left_button);
    	rightButton=(ImageView)findViewById(R.id.right_button);
    	leftButton.setImageResource(R.drawable.cancle_icon);
    	rightButton.setImageResource(R.drawable.icon_settings);
    	titleView=(TextView)findViewById(R.id.title_tv);
        titleView.setText("我的宝宝信息");
        // The caller must supply this extra: the same list object is given to the adapter below
        // and appended to by addBaby.
        babies=(ArrayList<Baby>)getIntent().getSerializableExtra("babies");
        babyList=(XListView)findViewById(R.id.xlist);
        babyList.setPullLoadEnable(false);
        babyList.setPullRefreshEnable(false);
        babyAdapter=new BabyAdapter(this,babies);
        
        babyList.setAdapter(babyAdapter);
        
        // The add row reuses the baby_item layout with its own icon and text and its arrow hidden;
        // as a footer it stays after every baby and is not part of the adapter's data.
        View addBabyView=LayoutInflater.from(this).inflate(R.layout.baby_item, null);
        ImageView babyIcon=(ImageView)addBabyView.findViewById(R.id.baby_icon);
        babyIcon.setImageResource(R.drawable.add_baby);
        TextView babyName=(TextView)addBabyView.findViewById(R.id.desc);
        babyName.setText("增加一个宝宝");
        ImageView goTag=(ImageView)addBabyView.findViewById(R.id.go);
        goTag.setVisibility(View.GONE);
        babyList.addFooterView(addBabyView);
        addBabyView.setOnClickListener(new AddBabyClickListener(this));
	}
	public void onLeftBttonClick(View v) {
		returnBabies();
	}
	public void onRightBttonClick(View v) {
		// Edit mode is a toggle kept both here and in the adapter. The right icon switches between
		// settings and confirm to show the active state, and the refresh redraws the rows in the
		// new mode.
		editMode=!editMode;
		babyAdapter.setEditMode(editMode);
		if(editMode) {
			rightButton.setImageResource(R.drawable.confirm_icon);
		} else {
			rightButton.setImageResource(R.drawable.icon_settings);
		}
		babyAdapter.notifyDataSetChanged();
	}
   
	@Override
	public void addBaby(Baby baby) {
		// The list is shared with the adapter, so after the refresh the new baby shows at the end,
		// and it is included in what returnBabies hands back.
		babies.add(baby);
		babyAdapter.notifyDataSetChanged();
	}
}

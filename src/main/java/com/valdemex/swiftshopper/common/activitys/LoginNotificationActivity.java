/*
 * Shows a swipeable introduction of seven pages, a matching row of radio-button dots, and a button
 * that moves on to the login screen. onCreate builds the item list, inflates one dot per item,
 * then sets the pager adapter and registers this activity as the page listener, so each page
 * selection checks the dot at the same index. The first item is null and gets its own opening
 * layout. Each other item carries a screenshot drawable and a string-array resource of bullet
 * points.
 */
package com.valdemex.swiftshopper.common.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valdemex.swiftshopper.R;
import com.valdemex.swiftshopper.base.BaseNavigationActivity;
import com.valdemex.swiftshopper.base.BasePagerAdapter;
import com.valdemex.swiftshopper.databinding.NotificationAB;
import com.valdemex.swiftshopper.model.custom.IntroductionModel;
import com.valdemex.swiftshopper.ss.viewmodel.LoginNotificationVM;
import com.valdemex.swiftshopper.utils.Utility;

import java.util.ArrayList;

public class LoginNotificationActivity extends BaseNavigationActivity<NotificationAB, LoginNotificationVM>
		implements ViewPager.OnPageChangeListener, View.OnClickListener {

	public static Intent getActivityIntent(Context context) {
		Intent intent = new Intent(context, LoginNotificationActivity.class);
		// Clears the task, so this screen is the only one left.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		return intent;
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_login_notification;
	}

	@Override
	protected void setViewModel(NotificationAB binding, LoginNotificationVM loginNotificationVM) {
		binding.setViewModel(loginNotificationVM);
	}

	@Override
	protected LoginNotificationVM createViewModel() {
		return new LoginNotificationVM();
	}

	/**
	 * The null first entry stands for the opening page: getViewType maps index 0 to
	 * layout_introduction_1, and bindDataAndReturnView leaves it unbound. The six others fill
	 * layout_introduction_2. The dots are created from the same size (7), so every page index has
	 * a dot.
	 */
	private void initViews() {
		ArrayList<IntroductionModel> alItem = new ArrayList<>();
		alItem.add(null);
		alItem.add(new IntroductionModel(R.drawable.shot_1, R.array.page_2_points));
		alItem.add(new IntroductionModel(R.drawable.shot_2, R.array.page_3_points));
		alItem.add(new IntroductionModel(R.drawable.shot_3, R.array.page_4_points));
		alItem.add(new IntroductionModel(R.drawable.shot_4, R.array.page_5_points));
		alItem.add(new IntroductionModel(R.drawable.shot_5, R.array.page_6_points));
		alItem.add(new IntroductionModel(R.drawable.shot_6, R.array.page_7_points));

		createPagingIndicator(alItem.size());
		createPager(alItem);
	}

	private void createPager(ArrayList<IntroductionModel> alItem) {
		// Registers this activity so onPageSelected keeps the dots in step with swipes.
		binding.vpLoginNotification.addOnPageChangeListener(this);

		BasePagerAdapter<IntroductionModel> basePagerAdapter = new BasePagerAdapter<IntroductionModel>(this) {

			@Override
			public int getViewType(int position) {
				return (position == 0) ? R.layout.layout_introduction_1 : R.layout.layout_introduction_2;
			}

			@Override
			public View bindDataAndReturnView(ViewGroup container, View convertView, IntroductionModel item,
					int position, int viewType) {
				if (item != null) {
					((ImageView) convertView.findViewById(R.id.iv_introduction_2))
							.setImageDrawable(ContextCompat.getDrawable(LoginNotificationActivity.this, item.getImage()));
					LinearLayout llPointsContainer = (LinearLayout) convertView.findViewById(R.id.ll_introduction_2);
					// Clears bullet rows left from an earlier binding of the same view, so points
					// are not added twice.
					llPointsContainer.removeAllViews();
					// item.getPoints() names an array resource whose entries are themselves string
					// resource ids. Each entry becomes one inflated row through getResourceId,
					// with 0 as the fallback. The TypedArray is recycled after the loop.
					TypedArray descriptions = getResources().obtainTypedArray(item.getPoints());
					for (int i = 0; i < descriptions.length(); i++) {
						View view = getLayoutInflater().inflate(R.layout.layout_introduction_points, null);
						((TextView) view.findViewById(R.id.tv_point_description)).setText(descriptions.getResourceId(i, 0));
						llPointsContainer.addView(view);
					}
					descriptions.recycle();
				}
				// Every page is added to the container, including the unbound opening page, and
				// the view itself is returned as the page object.
				container.addView(convertView);
				return convertView;
			}
		};

		basePagerAdapter.setItems(alItem);
		binding.vpLoginNotification.setAdapter(basePagerAdapter);
	}

	private void createPagingIndicator(int size) {
		// Existing dots are removed first so repeated calls don't stack them. With size 7, dots 0
		// to 6 are added and dot 0 is checked for the opening page.
		binding.rgLoginNotification.removeAllViews();
		for (int counter = 0; counter < size; counter++) {
			binding.rgLoginNotification.addView(getLayoutInflater().inflate(R.layout.layout_indicator, null));
		}
		((RadioButton) binding.rgLoginNotification.getChildAt(0)).setChecked(true);
	}

	private void initControlListeners() {
		findViewById(R.id.btn_lets_start).setOnClickListener(this);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {

		Utility.hideStatusBar(getWindow(), false);
		super.onCreate(savedInstanceState);
		initViews();
		initControlListeners();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_lets_start) {
			callLoginScreen();
		}
	}

	private void callLoginScreen() {
		launchActivity(LoginActivity.getActivityIntentForNormal(LoginNotificationActivity.this), true);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int i) {
		// The previous selection is cleared before the dot at the selected index is checked. Index
		// i always has a dot because the dot count equals the item count.
		binding.rgLoginNotification.clearCheck();
		((RadioButton) binding.rgLoginNotification.getChildAt(i)).setChecked(true);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}

/*
 * Shows a scrolling list of GIFs for one subcategory, with native ads and promo rows mixed in, and
 * tracks which GIFs are unlocked through per-GIF flags in the MYPREFERENCE_GIF file. onCreate
 * fills index-aligned lists of text, URL, id, favorite and lock from GifDataBaseHelper, then
 * insertAdsInMenuItems picks insertion slots, requests native ads and binds GifViewAdapter through
 * loadMsgs. When ads or promo data arrive later, insertAdsInMenu and DisplayPopupAds splice rows
 * plus placeholders into every list at the same index and refresh the adapter. Back presses go to
 * in-app review, an interstitial or a rate dialog, depending on counters in MYPREFERENCE.
 */
package com.evmerio.wifemessages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.moreappslibrary.MoreappsData;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GifViewActivity extends AppCompatActivity {

	/**
	 * Batch size passed to AdLoader.loadAds; insertAdsInMenu cycles through however many of these
	 * actually load.
	 */
	public static final int NUMBER_OF_ADS = 5;

	Activity activity;

	private GifDataBaseHelper db;

	private RecyclerView recyclerView;
	private RecyclerView.LayoutManager layoutManager;
	/**
	 * These five lists and mRecyclerViewItems must stay the same length and aligned by index,
	 * because the logging loops and the adapter read all of them with one index.
	 */
	private ArrayList<String> messages;
	private ArrayList<String> url;
	private ArrayList<Integer> mid;
	private ArrayList<Integer> favorite;
	private ArrayList<Integer> messageId;
	private ArrayList<Integer> lock;
	private RecyclerView.Adapter adapter;

	private TextView heading;

	/**
	 * Static so the static helpers AddRateClicks, euConsent and Req_Admob can use them; onCreate
	 * assigns them, so those helpers need an instance created first.
	 */
	private static SharedPreferences.Editor editor;
	private static SharedPreferences sharedPreferences;
	protected static SharedPreferences sharedPreferencesgif;

	public boolean isCuteLove = false;
	/**
	 * Intent extra; 1 selects the love-GIF tables and host, any other value the subcategory
	 * tables.
	 */
	private Integer gifnew = 0;

	private Typeface typeface;
	protected static SharedPreferences.Editor editorgif;
	/**
	 * Number of GIFs whose unlock flag was still false when onCreate read it; above 5 it triggers
	 * the consent check.
	 */
	private int reward_loadcnt;
	String urldb;

	//more apps
	public static Boolean s_popupads = false;
	private int cntNativeAds = 0;
	private boolean nativeAdsDisplaying = false;
	private static final String Native_ad_id = MyApplication.PLACEMENT_ID_NATIVE_AD;
	private String LoadActivity = "";
	MoreappsData parser1;
	private String moreappsUrl = "http://moreapps.example/android/popupbanner_xml/wifemessages.xml";
	private ArrayList<String> app_link = new ArrayList<>();
	private ArrayList<String> app_name = new ArrayList<>();
	private ArrayList<String> bigbanner1_name = new ArrayList<>();
	private ArrayList<String> btn_text = new ArrayList<>();
	public ArrayList<String> campaign_name = new ArrayList<>();
	private ArrayList<String> icon_name = new ArrayList<>();
	private ArrayList<String> install_btncolor = new ArrayList<>();
	private ArrayList<String> install_textcolor = new ArrayList<>();
	public Handler mHandlerMoreapps = new Handler();
	/**
	 * Row indices where promo rows (MORE_APPS) and native ads (AD_NATIVE) are inserted, computed
	 * against the list before any insertion.
	 */
	private int[] MORE_APPS, AD_NATIVE;
	public static boolean showPopupAds = false;
	public List<NativeAd> mNativeAds = new ArrayList<NativeAd>();
	/**
	 * Mixed row list: a String placeholder per message, a NativeAd per ad slot, a HashMap per
	 * promo row.
	 */
	public List<Object> mRecyclerViewItems = new ArrayList<Object>();
	private String mediumpopupbanner = "Moreapps_PopupBanner";
	private ArrayList<String> sdesc = new ArrayList<>();
	private ArrayList<String> ldesc = new ArrayList<>();
	String category;
	/**
	 * Show/skip counter for promo insertion, used only in DisplayPopupAds.
	 */
	int showcnt = 0;
	private String source = "Wife_Messages";
	private boolean startboolMoreapps = false;
	/**
	 * Shuffled indices into the promo lists, deciding which promo app fills each MORE_APPS slot.
	 */
	public ArrayList<Integer> r = new ArrayList<>();

	//more apps

	//Add native banner ads all apps
	private Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
	//Add native banner ads all apps

	@SuppressLint("ResourceType")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gifview);

		activity = this;
		context = this;
		showPopupAds = false;

		// Reads the four extras that choose the data path and the title text.
		Bundle extras = getIntent().getExtras();
		subcategory = extras.getString("subcategory");
		gifnew = extras.getInt("gifnew");
		isCuteLove = extras.getBoolean("isCuteLove");
		category = extras.getString("categoryname");
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		LayoutInflater inflator = LayoutInflater.from(this);
		View v = inflator.inflate(R.layout.titleview, null);
		TextView title = v.findViewById(R.id.titletxt);
		if (isCuteLove) {
			title.setText(category);
		} else {
			title.setText(subcategory);
		}
		getSupportActionBar().setCustomView(v);
		//back button
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		//back button end

		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) { // check if it is tablet
			title.setTextSize(35);
		} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			title.setTextSize(30);
		} else {
			title.setTextSize(22);
		}
		typeface = Typeface.createFromAsset(getAssets(), "fonts/CormorantGaramond-Bold.ttf");
		title.setTypeface(typeface);

		sharedPreferencesgif = getSharedPreferences("MYPREFERENCE_GIF", Context.MODE_PRIVATE);
		editorgif = sharedPreferencesgif.edit();
		sharedPreferences = getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();

		// Counts visits; review info is prefetched on the first visit (value 1) and on any visit
		// above 6. RateAndReview resets the counter to 1, so the next onCreate gives 2 and the
		// next fetch comes at 7.
		editor.putInt("inappreview", sharedPreferences.getInt("inappreview", 0) + 1).apply();
		if (sharedPreferences.getInt("inappreview", 0) > 6 || sharedPreferences.getInt("inappreview", 0) == 1) {
			RateAndReview1(getApplicationContext());
		}

		//more apps
		MORE_APPS = new int[0];
		//more apps
		db = new GifDataBaseHelper(this);
		// Love-GIF path: lock.get(i) is read for each index of mid, so GetNewLock must return at
		// least as many entries as GetLoveGifIDs.
		if (gifnew == 1) {
			db = new GifDataBaseHelper(this);
			int subcatid = db.GetLoveGifCategoryId(subcategory);

			messages = new ArrayList<String>();
			url = new ArrayList<String>();
			mid = new ArrayList<>();
			favorite = new ArrayList<Integer>();
			lock = new ArrayList<>();

			mid = db.GetLoveGifIDs(subcatid);
			favorite = db.GetLoveFavorite(subcatid);
			lock = db.GetNewLock();

			for (int i = 0; i < mid.size(); i++) {
				messages.add(" ");
				url.add("https://gifs.example/toonygifs/" + String.valueOf(mid.get(i)) + ".gif");
				Boolean tt = sharedPreferencesgif.getBoolean("gif_" + String.valueOf(mid.get(i)), false);
				// Lock 0 always marks the GIF unlocked; a locked GIF gets false written only when
				// its stored flag is absent or false, so an unlock earned earlier is kept.
				if (lock.get(i) == 0) {
					editorgif.putBoolean("gif_" + String.valueOf(mid.get(i)), true);
					editorgif.commit();
				} else {
					if (!sharedPreferencesgif.getBoolean("gif_" + String.valueOf(mid.get(i)), false)) {
						editorgif.putBoolean("gif_" + String.valueOf(mid.get(i)), false);
						editorgif.commit();
					}
				}
			}
		} else {
			db = new GifDataBaseHelper(this);
			int subcatid = db.GetSubCategoryId(subcategory);

			messages = new ArrayList<String>();
			lock = new ArrayList<>();
			url = new ArrayList<String>();
			mid = new ArrayList<>();
			favorite = new ArrayList<Integer>();

			messages = db.GetAllGifText(subcatid);
			mid = db.GetAllGifID(subcatid);
			favorite = db.GetAllFavoriteGif(subcatid);
			String gifsuffix = db.GetURL(subcatid);
			String category = db.GetCategoryIdForURL(subcatid);
			reward_loadcnt = 0;
			for (int i = 0; i < mid.size(); i++) {
				lock.add(0);
				url.add("https://www.wishes.example/" + category + "/uploads/" + String.valueOf(mid.get(i)) + "-" + gifsuffix + ".gif");
				// Counted before this iteration writes the flag, so it reflects the state from
				// earlier visits.
				if (!sharedPreferencesgif.getBoolean("gif_" + String.valueOf(mid.get(i)), false)) {
					reward_loadcnt++;
				}
				// every fourth gif stays locked unless it was already unlocked
				if ((i + 1) % 4 != 0) {
					// With 8 GIFs, indices 0-2 and 4-6 are set unlocked on every visit; only
					// indices 3 and 7 can stay locked.
					editorgif.putBoolean("gif_" + String.valueOf(mid.get(i)), true);
					editorgif.commit();
				} else {
					if (!sharedPreferencesgif.getBoolean("gif_" + String.valueOf(mid.get(i)), false)) {
						editorgif.putBoolean("gif_" + String.valueOf(mid.get(i)), false);
						editorgif.commit();
					}
				}
			}
		}

		recyclerView = findViewById(R.id.gifview_recyclerview);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);

		// Tag passed to the adapter so it can tell the love-GIF list apart.
		if (isCuteLove) {
			LoadActivity = "LoadLovegifs";
		}

		//More Apps
		insertAdsInMenuItems();
		//More Apps

		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// Kept in a static field so the static showRewardedVideoAd can reach it.
		mAd = new RewardLockAds();
		mAd.loadRewardedAd(this);

		// val 1 makes Req_Admob only build the request, with no load; in the love-GIF path
		// reward_loadcnt stays 0, so this never runs there.
		if (reward_loadcnt > 5) {
			euConsent(1, this);
		}

		//Add native banner ads all apps
		RelativeLayout adsLayout = findViewById(R.id.adsLayout);
		FrameLayout adsPlaceholder = findViewById(R.id.fl_adplaceholder);
		ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
		ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, adsPlaceholder);
		//Add native banner ads all apps

	}

	/**
	 * Rebuilds mRecyclerViewItems with one String placeholder per message, computes the ad and
	 * promo slots, starts the async native-ad request and binds the adapter.
	 */
	private void insertAdsInMenuItems() {
		if (activity.isFinishing()) {
			return;
		}
		if (mRecyclerViewItems.size() > 0) {
			mRecyclerViewItems.clear();
		}

		// Lists of three or fewer get no ad or promo slots.
		if (messages.size() <= 3) {
			AD_NATIVE = new int[0];
			MORE_APPS = new int[0];
			for (int i = 0; i < messages.size(); ++i) {
				mRecyclerViewItems.add(i, "ListView Item " + "***5***" + "#" + i);
			}

		} else {

			// count is the number of nonzero multiples of 12 below the list size; 30 messages give
			// i=12 and i=24, so count is 2.
			int count = 0;
			for (int i = 0 ; i < messages.size(); ++i) {
				mRecyclerViewItems.add(i, "ListView Item " + "***5***" + "#" + i);
				if (i != 0) {
					if (i % 12 == 0) {
						count++;
					}
				}
			}
			Log.e("JJJjjjJJJ", "*****VALUE--->" + count);
			Log.e("JJJjjjQQQ", "*****VALUE--->" + messages.size());

			// Promo slots: none under 10 messages; 3 when count>2 and size>=24; 2 when count>1 and
			// size>=14; 1 when count is 1. Sizes 10-11 give count 0 and keep the empty array set
			// in onCreate.
			if (messages.size() < 10) {
				MORE_APPS = new int[0];
			} else if (count > 2 && messages.size() >= 24) {
				MORE_APPS = new int[3];
			} else if (count > 1 && messages.size() >= 14) {
				MORE_APPS = new int[2];
			} else if (count == 1) {
				MORE_APPS = new int[count];
			}

			// One native slot at index 2, plus one for each multiple of 12.
			count = count + 1;
			AD_NATIVE = new int[count];


			// The first pass (i=0) puts a native slot at 2 and a promo slot at 5; each later
			// multiple of 12 adds a native slot at i and, for j 1 or 2, a promo slot at i+5. For
			// 30 messages: AD_NATIVE={2,12,24}, MORE_APPS={5,17}.
			int j = 0;
			for (int i = 0; i < messages.size(); ++i) {

				if (j == 0) {
					AD_NATIVE[j] = 2;
					if (j < MORE_APPS.length)
						MORE_APPS[j] = 5;
					Log.e("if  ad index", "**** value   " + i + "    " + AD_NATIVE[j] + "    " + j);
				} else {
					if (i % 12 == 0) {
						if (j == 1 || j == 2) {
							if (j < MORE_APPS.length)
								MORE_APPS[j] = i + 5;
						}
						AD_NATIVE[j] = i;
						Log.e("else ad index", "**** value   " + i + "    " + AD_NATIVE[j] + "    " + j);
					} else {
						continue;
					}
				}
				j++;
			}
		}

		// Loading Quotes With Native Ads Mediation
		loadNativeAds();
		Log.e("AAAAAAA", "recycler size " + mRecyclerViewItems.size());
		Log.e("MORE_APPS length", "" + MORE_APPS.length);
		for (int i = 0; i < MORE_APPS.length; i++) {
			Log.e("MORE_APPS Position", "" + MORE_APPS[i]);
		}
		Log.e("? length", "" + AD_NATIVE.length);
		for (int i = 0; i < AD_NATIVE.length; i++) {
			Log.e("AD_NATIVE Position", "" + AD_NATIVE[i]);
		}
		Log.e("Display", " *************************No Native No More Apps*************************");
		// Reads every list by the row index, which relies on all of them being as long as
		// mRecyclerViewItems.
		for (int i = 0; i < mRecyclerViewItems.size(); i++) {
			Log.e("*********", "New**************");
			Log.e("Message text", "" + messages.get(i));
			Log.e("Message id", "" + mid.get(i));
			Log.e("favorite Name", "" + favorite.get(i));
			Log.e("Image Name", "" + url.get(i));
			Log.e("mRecyclerViewItems Name", "" + mRecyclerViewItems.get(i));
		}

		loadMsgs();
	}

	/**
	 * Slots are filled in ascending order, and each insertion shifts later rows by one before the
	 * next index is applied. With 2 ads and 3 slots the slots get ad0, ad1, ad0, because cnt wraps
	 * to 0.
	 */
	public void insertAdsInMenu() {
		if (mNativeAds.size() <= 0) {
			return;
		}
		int cnt = 0;
		for (int i = 0; i < AD_NATIVE.length; i++) {
			NativeAd ad = mNativeAds.get(cnt);
			// Only the first display inserts rows and matching placeholders into each list; later
			// calls replace the ads in place, so the lists do not grow again.
			if (cntNativeAds == 0) {
				mRecyclerViewItems.add(AD_NATIVE[i], ad);
				messages.add(AD_NATIVE[i], "");
				mid.add(AD_NATIVE[i], 0);
				url.add(AD_NATIVE[i], "");
				lock.add(AD_NATIVE[i], 0);
				favorite.add(AD_NATIVE[i], 0);
			} else {
				mRecyclerViewItems.set(AD_NATIVE[i], ad);
			}
			cnt++;
			if (cnt >= mNativeAds.size()) {
				cnt = 0;
			}
		}
		// Counted once, so every later call takes the set branch.
		if (!nativeAdsDisplaying) {
			cntNativeAds++;
		}
		nativeAdsDisplaying = true;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Creates requests for five native ads.
	 */
	public void loadNativeAds() {
		// Stored in the static adLoader, which Req_Admob also uses when val is 2.
		AdLoader.Builder builder = new AdLoader.Builder(this, Native_ad_id);
		adLoader =
				builder.forNativeAd(
						new NativeAd.OnNativeAdLoadedListener() {
							@Override
							public void onNativeAdLoaded(NativeAd nativeAd) {
								mNativeAds.add(nativeAd);
								// Splicing waits until the whole batch has finished; a failure
								// that ends the batch also triggers it with whatever ads arrived.
								if (!adLoader.isLoading()) {
									Log.e("messageLL", "The previous native ad failed to load. Attempting to load another.");
									insertAdsInMenu();
								}
							}
						}).withAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						Log.e("messageFF", "The previous native ad failed to load. Attempting to load another.");
						if (!adLoader.isLoading()) {
							insertAdsInMenu();
						}
					}
				}).build();
		adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);
	}

	public void loadMsgs() {
		if (activity.isFinishing()) {
			return;
		}
		// Fills placeholders only when the list is empty, so rows already prepared by
		// insertAdsInMenuItems are kept.
		if (mRecyclerViewItems.size() == 0) {
			for (int i = 0; i < messages.size(); ++i) {
				mRecyclerViewItems.add(i, "ListView Item " + "***5***" + "#" + i);
			}
		}
		Log.e("Display", " *************************only load quotes*************************");
		for (int i = 0; i < mRecyclerViewItems.size(); i++) {
			Log.e("*********", "New**************");
			Log.e("Message text", "" + messages.get(i));
			Log.e("Message id", "" + mid.get(i));
			Log.e("favorite Name", "" + url.get(i));
			Log.e("Image Name", "" + favorite.get(i));
			Log.e("mRecyclerViewItems Name", "" + mRecyclerViewItems.get(i));
		}

		Log.e("Message count", "" + messages.size());
		Log.e("Id count", "" + mid.size());
		Log.e("Favorite count", "" + url.size());
		Log.e("Author count", "" + favorite.size());
		Log.e("mRecyclerView count", "" + mRecyclerViewItems.size());
		// A new adapter over the current lists; later splices refresh it through
		// notifyDataSetChanged.
		adapter = new GifViewAdapter(this, messages, url, mid, favorite, activity, LoadActivity, gifnew, mRecyclerViewItems, lock);
		recyclerView.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.favorite, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			// Stops promo polling and closes the parser before opening favorites; gifnew is passed
			// on so that screen uses the same data path.
			case R.id.favmenu:
				s_popupads = false;
				if (parser1 != null) {
					parser1.CloseParserMA();
				}
				stopRunnableMoreapps();
				showPopupAds = false;

				Intent i = new Intent(this, GifFavoriteActivity.class);
				i.putExtra("gifnew", gifnew);
				startActivity(i);
				return super.onOptionsItemSelected(item);
			// After onBackPressed the home case continues into default.
			case android.R.id.home:
				onBackPressed();
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	ReviewManager manager;
	ReviewInfo reviewInfo;


	/**
	 * Fetches ReviewInfo in the background and keeps it only on success; RateAndReview launches
	 * the review only if it has arrived.
	 */
	void RateAndReview1(Context context) {
		manager = ReviewManagerFactory.create(context);
		Task<ReviewInfo> request = manager.requestReviewFlow();
		request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
			@Override
			public void onComplete(Task<ReviewInfo> task) {
				if (task.isSuccessful()) {
					reviewInfo = task.getResult();
					Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL");
				} else {
					Log.e("inapp reivew", "In-app REVIEW ERROR or FAILED or LIMIT COMPLETED");
				}
			}
		});
	}

	/**
	 * Called only from onBackPressed. The review flow finishes the activity when it completes; a
	 * missing ReviewInfo or any exception shows the custom rate dialog instead.
	 */
	public void RateAndReview() {
		// A value above 6 goes back to 1, starting the seven-visit cycle again; a value of 1 is
		// left as it is.
		if (sharedPreferences.getInt("inappreview", 0) > 6) {
			editor.putInt("inappreview", 1).apply();
		}
		//RATE AND REVIEW TRY
		try {
			if (manager != null && reviewInfo != null) {
				Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
				flow.addOnCompleteListener(new OnCompleteListener<Void>() {


					@Override
					public void onComplete(@NonNull Task<Void> task) {
						// Whatever the result, continue the app flow.
						Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL");
						s_popupads = false;
						if (parser1 != null) {
							parser1.CloseParserMA();
						}
						stopRunnableMoreapps();
						showPopupAds = false;
						finish();
					}
				});
			} else {
				RATE_DIALOG();
				Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL NULL");
			}
		} catch (Exception e) {
			Log.e("inapp reivew", "In-app REVIEW SUCCESSFUL ERROR");
			RATE_DIALOG();
		}
	}


	@Override
	public void onBackPressed() {
		if (sharedPreferences.getInt("inappreview", 0) > 6 || sharedPreferences.getInt("inappreview", 0) == 1) {
			RateAndReview();
		} else {
			// rateagain is raised by AddRateClicks up to 13. Up to 12, once applaunched is
			// nonzero, back shows an interstitial and leaves; otherwise it resets rateagain to 0
			// and shows the rate dialog.
			if (sharedPreferences.getInt("rateagain", 0) <= 12 && sharedPreferences.getInt("applaunched", 0) != 0) {
				s_popupads = false;
				if (parser1 != null) {
					parser1.CloseParserMA();
				}
				stopRunnableMoreapps();
				showPopupAds = false;
				Ads_Interstitial.INSTANCE.displayInterstitial(this);
				super.onBackPressed();
			} else {
				editor.putInt("rateagain", 0);
				editor.commit();
				RATE_DIALOG();
			}
		}
	}

	/**
	 * Builds a dialog that cannot be cancelled, so only its two buttons close it. Both buttons
	 * stop promo polling, log the choice, set rateagain to 1 and finish the activity.
	 */
	private void RATE_DIALOG() {
		// Raises applaunched from 0 to 1 only once, so later back presses can take the
		// interstitial route.
		if (sharedPreferences.getInt("applaunched", 0) == 0) {
			int launches = sharedPreferences.getInt("applaunched", 0);
			editor.putInt("applaunched", launches + 1);
			editor.commit();
		}

		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/RobotoSlab-Regular.ttf");
		final View dialogView = View.inflate(this, R.layout.rateus_dialog, null);
		dialogR = new Dialog(this);
		dialogR.getWindow();
		dialogR.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogR.setContentView(dialogView);
		dialogR.setCancelable(false);

		TextView textView = dialogR.findViewById(R.id.ratedailog_text);
		textView.setTextColor(Color.BLACK);
		textView.setText(getResources().getString(R.string.rate_us));
		textView.setTypeface(typeface);

		Button btn_yes = dialogR.findViewById(R.id.btn_yes);
		Button btn_later = dialogR.findViewById(R.id.btn_later);
		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Map<String, String> articleParams = new HashMap<String, String>();
				articleParams.put("Rate", "Yes I will Clicked");
				FlurryAgent.logEvent("Rate", articleParams);
				s_popupads = false;
				if (parser1 != null) {
					parser1.CloseParserMA();
				}
				stopRunnableMoreapps();
				showPopupAds = false;
				// Opens this app's store page through an ACTION_VIEW intent.
				Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
						+ "com.evmerio.wifemessages");
				Intent like = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(like);
				dialogR.cancel();
				finish();
				editor.putInt("rateagain", 1);
				MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Yes_I_will", false, false);
				editor.commit();
			}
		});
		btn_later.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Map<String, String> articleParams = new HashMap<String, String>();
				articleParams.put("Rate", "Rate Later Clicked");
				FlurryAgent.logEvent("Rate", articleParams);
				s_popupads = false;
				if (parser1 != null) {
					parser1.CloseParserMA();
				}
				stopRunnableMoreapps();
				showPopupAds = false;
				MyApplication.eventAnalytics.trackEvent("Rate", "rate", "Rate_Later", false, false);
				dialogR.cancel();
				finish();
				editor.putInt("rateagain", 1);
				editor.commit();
			}
		});

		// Same three size buckets as the title: 32/30 on xlarge, 28/26 on large, 20/18 otherwise.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) { // check if it is tablet
			textView.setTypeface(typeface);
			textView.setTextSize(32);
			btn_yes.setTypeface(typeface);
			btn_yes.setTextSize(30);
			btn_later.setTypeface(typeface);
			btn_later.setTextSize(30);
		} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			textView.setTypeface(typeface);
			textView.setTextSize(28);
			btn_yes.setTypeface(typeface);
			btn_yes.setTextSize(26);
			btn_later.setTypeface(typeface);
			btn_later.setTextSize(26);
		} else {
			textView.setTypeface(typeface);
			textView.setTextSize(20);
			btn_yes.setTypeface(typeface);
			btn_yes.setTextSize(18);
			btn_later.setTypeface(typeface);
			btn_later.setTextSize(18);
		}
		// Showing a dialog for a finishing activity is skipped.
		if (!this.isFinishing()) {
			dialogR.show();
		}

	}

	@Override
	protected void onStop() {
		s_popupads = false;
		if (parser1 != null) {
			parser1.CloseParserMA();
		}
		showPopupAds = false;
		// Ends the session that onStart opens, so the two stay paired across each visible period.
		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	@Override
	protected void onStart() {
		super.onStart();
		new FlurryAgent.Builder()
				.build(this, MyApplication.Flurry_APIKEY);
		FlurryAgent.onStartSession(this);
		FlurryAgent.logEvent("GifView Activity launched");
	}

	@Override
	protected void onResume() {
		super.onResume();
		Ads_Interstitial.INSTANCE.adsOnResume(this);
		ads_bannerAndNativeBanner.adsOnResume();
		if (showPopupAds) {
			DisplayPopupAds();
		}
		// Promo loading starts only for this subcategory name and only while no promo links are
		// loaded yet.
		if (subcategory.equals("Cute Love Gifs") && app_link.size() <= 0) {
			startRunnableMoreapps();
		}
		// show_gif is checked and cleared here; it marks the GIF id recorded by
		// showRewardedVideoAd as unlocked before the list redraws.
		if (show_gif) {
			editorgif.putBoolean("gif_" + gifID_toshow, true);
			editorgif.commit();
			adapter.notifyDataSetChanged();
			show_gif = false;
		} else {
			adapter.notifyDataSetChanged();
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onPause() {
		ads_bannerAndNativeBanner.adsOnPause();
		Ads_Interstitial.INSTANCE.adsOnPause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		ads_bannerAndNativeBanner.adsOnDestroy();
		s_popupads = false;
		if (parser1 != null) {
			parser1.CloseParserMA();
		}
		stopRunnableMoreapps();
		showPopupAds = false;
		super.onDestroy();
	}


	// Checks for an active network connection
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Static counter feeding onBackPressed; it stops at 13, so a value of 12 becomes 13 and no
	 * further writes follow.
	 */
	public static void AddRateClicks() {
		if (sharedPreferences.getInt("rateagain", 0) < 13) {
			int value = sharedPreferences.getInt("rateagain", 0) + 1;
			editor.putInt("rateagain", value);
			editor.commit();
			Log.e("Clicks: ", "" + value);
		}
	}

	public static boolean show_gif = false;
	private static int gifID_toshow;

	private static Context context;
	static AdRequest adRequest;
	static ConsentInformation consentInformation;
	protected static AdView adView;


	/**
	 * Skips the consent lookup when either consent flag is stored or the request is outside the
	 * EEA. Otherwise it queries consent status, and an UNKNOWN status in the EEA is stored as
	 * non-personalized. Every branch, failure included, ends in Req_Admob(val).
	 */
	public static void euConsent(final int val, final Context context) {
		consentInformation = ConsentInformation.getInstance(context);
		String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"};
		if (sharedPreferences.getBoolean("googleads_consent_np", false) || sharedPreferences.getBoolean("googleads_consent", false)) {
			Req_Admob(val);
		} else {
			if (!consentInformation.isRequestLocationInEeaOrUnknown()) {
				Req_Admob(val);
				return;
			} else {
				consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
					@Override
					public void onConsentInfoUpdated(ConsentStatus consentStatus) {
						Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus + "\n" + sharedPreferences.getBoolean("googleads_consent_np", false));
						if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
							if (consentInformation.isRequestLocationInEeaOrUnknown()) {
								editor.putBoolean("googleads_consent_np", true);
								editor.commit();
								consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
								Req_Admob(val);
							} else { //outside europe
								Req_Admob(val);
							}
						} else {
							Req_Admob(val);
						}
					}

					@Override
					public void onFailedToUpdateConsentInfo(String errorDescription) {
						Req_Admob(val);
					}
				});
			}
		}
	}

	/**
	 * Adds the npa=1 extra when the non-personalized flag is stored. Only val 2 loads an ad,
	 * through the static adLoader, which loadNativeAds must have set first.
	 */
	static void Req_Admob(int val) {
		if (!sharedPreferences.getBoolean("googleads_consent_np", false)) {
			adRequest = new AdRequest.Builder().build();
			Log.e("AAAAAAAA", "ADS********************_P");
		} else {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			Log.e("AAAAAAAA", "ADS********************NON_P");
			adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
		}

		if (val == 2) {
			adLoader.loadAd(adRequest);
		}
	}

	protected static AdLoader adLoader;
	static Dialog dialogR;
	protected static String subcategory;


	public static RewardLockAds mAd;
	public static boolean rewardads_gif = false;

	/**
	 * Records the id for onResume, then shows the rewarded ad, passing the preference file name
	 * and reward unit id.
	 */
	public static void showRewardedVideoAd(Activity activity, int gifID) {
		gifID_toshow = gifID;
		mAd.showRewardedAdGif(activity, "GifViewActivity", String.valueOf(gifID), "MYPREFERENCE", MyApplication.AD_UNIT_ID_REWARDS);
	}

	//more apps start
	public void MoreAppsMethod() {
		sdesc = parser1.getShortDescription();
		ldesc = parser1.getLongDescription();
		app_name = parser1.getAppName();
		icon_name = parser1.getIcon();
		btn_text = parser1.getButtonText();
		bigbanner1_name = parser1.getBigBanner1();
		Log.e("banner1_n", String.valueOf(bigbanner1_name));
		app_link = parser1.getAppLink();
		campaign_name = parser1.getCampaignName();
		install_btncolor = parser1.getInstallButtonColor();
		install_textcolor = parser1.getInstallTextColor();
		DisplayPopupAds();
	}


	/**
	 * Polls the parser every 200 ms on the main handler until its data is ready, then stops
	 * polling and sets showPopupAds so a later onResume retries the display.
	 */
	public Runnable changeAdBoolMoreapps = new Runnable() {
		@Override
		public void run() {
			if (parser1.getVAlBool()) {
				stopRunnableMoreapps();
				MoreAppsMethod();
				showPopupAds = true;
			} else {
				mHandlerMoreapps.postDelayed(changeAdBoolMoreapps, 200);
				showPopupAds = false;
			}
		}
	};

	/**
	 * Guarded by the flag, so repeated calls from menu, dialog and lifecycle code are harmless.
	 */
	public void stopRunnableMoreapps() {
		if (startboolMoreapps) {
			Log.e("AAAAA", "Moreapps getData  stoprunnable");
			mHandlerMoreapps.removeCallbacks(changeAdBoolMoreapps);
			startboolMoreapps = false;
		}
	}

	private void startRunnableMoreapps() {
		if (!startboolMoreapps) {
			// Relaxes the StrictMode thread policy to permit all before the parser fetch starts.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			startboolMoreapps = true;
			parser1 = new MoreappsData(this);
			parser1.getXMLString(this, moreappsUrl, "popupbanner", 1, 0, 1, 0);
			// Runs the first poll at once; if the data is not ready yet, it schedules the next
			// one.
			changeAdBoolMoreapps.run();
			Log.e("AAAAA", "Moreapps getData startrunnable");
		}
	}

	/**
	 * Proceeds only when every promo banner file in the app's files directory decodes. On the
	 * first complete pass it inserts promo rows and sets isDialogOpened, which makes every later
	 * call return early.
	 */
	public void DisplayPopupAds() {
		int failedBanners = 0;
		int decodedBanners = 0;
		for (int i = 0; i < app_name.size(); i++) {
			Bitmap b;
			try {
				if (bigbanner1_name.size() != 0) {
					FileInputStream in = new FileInputStream(new File(this.getApplicationContext().getFilesDir().getAbsolutePath(), bigbanner1_name.get(i)));
					b = BitmapFactory.decodeStream(in);
					in.close();
					if (b != null) {
						decodedBanners++;
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				failedBanners++;

			} catch (OutOfMemoryError e) {
				try {
					e.printStackTrace();
					return;
				} catch (IndexOutOfBoundsException e1) {
					e1.printStackTrace();
					return;
				}
			}
		}
		if (failedBanners <= app_name.size() && failedBanners > 0) {
			if (parser1 != null) {
				Log.e("AAAAAparser", "parser is null");
				parser1.DownloadImageAgain("popupbanner");
				Log.e("AAAAA", "download image again");
			}
		}
		if (decodedBanners != app_name.size()) {
			Log.e("AAAAA", "Data incomplete");
		} else {
			if (isDialogOpened) {
				return;
			}
			if (showcnt == 0) {
				isDialogOpened = true;
				showcnt = 1;
			} else if (showcnt < 2) {
				showcnt++;
				return;
			} else {
				showcnt = 0;
				return;
			}
			// r is filled and shuffled once while s_popupads is false, and refilled if it has been
			// emptied; every stop path resets s_popupads.
			if (!s_popupads) {
				for (int i = 0; i < btn_text.size(); i++) {
					r.add(i);
				}
				Collections.shuffle(r);
				s_popupads = true;
			}
			if (r.size() == 0) {
				for (int i = 0; i < btn_text.size(); i++) {
					r.add(i);
				}
				Collections.shuffle(r);
				s_popupads = true;
			}

			boolean moreapp = false;
			//newsfeed items....moreapp
			for (int i = 0; i < mRecyclerViewItems.size(); i++) {
				if (mRecyclerViewItems.get(i) instanceof HashMap) {
					moreapp = true;
				}
			}
			if (!moreapp) {
				// r has one entry per promo app, so a feed with fewer apps than MORE_APPS slots fills
				// only as many slots as it has apps.
				for (int i = 0; i < MORE_APPS.length && i < r.size(); i++) {
					HashMap<String, Object> rec = new HashMap<>();
					rec.put("AppName", app_name.get(r.get(i)));
					rec.put("AppIconNames", icon_name.get(r.get(i)));
					rec.put("AppBigBanName", bigbanner1_name.get(r.get(i)));
					rec.put("AppShortDesc", sdesc.get(r.get(i)));
					rec.put("AppBtnColor", install_btncolor.get(r.get(i)));
					rec.put("AppBtnTextColor", install_textcolor.get(r.get(i)));
					// Appends the referral query (source, medium, campaign) and stores it back
					// into app_link, so each insertion of the same app appends it again.
					app_link.set(r.get(i), app_link.get(r.get(i)) + "&referrer=utm_source%3D" + source + "%26utm_medium%3D" + mediumpopupbanner + "%26utm_content%3D" + campaign_name.get(r.get(i)) + "_Icon%26utm_campaign%3D" + campaign_name.get(r.get(i)) + "_Icon");
					rec.put("AppLink", app_link.get(r.get(i)));
					rec.put("AppCampName", campaign_name.get(r.get(i)));
					// Each promo row gets placeholders in messages, url, favorite, mid and lock at
					// the same index, shifting every later row, ads included.
					mRecyclerViewItems.add(MORE_APPS[i], rec);
					messages.add(MORE_APPS[i], "");
					url.add(MORE_APPS[i], "");
					favorite.add(MORE_APPS[i], 0);
					mid.add(MORE_APPS[i], 0);
					lock.add(MORE_APPS[i], 0);
				}
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	//more apps end
	boolean isDialogOpened = false;
}

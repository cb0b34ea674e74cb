/*
 * Hosts a navigation drawer and swaps the content container's fragment for the chosen item: home,
 * logs, settings, or a quit confirmation. The home fragment is kept and reused, while logs and
 * settings are created fresh on each selection. navigateToFragment lets other code show a fragment
 * with arguments attached. Back and the quit item open the same dialog, and Yes relaunches
 * SplashActivity with an exit extra and finishes this activity. A default uncaught exception
 * handler is installed in onCreate.
 */
package com.zalbetro.memobilelocationtracker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.zalbetro.constants.AppConstants;
import com.zalbetro.exception.MyExceptionHandler;
import com.zalbetro.fragments.HomeFragment;
import com.zalbetro.fragments.LogsFragment;
import com.zalbetro.fragments.SettingsFragment;
import com.zalbetro.utils.AlertUtil;

public class MainActivity extends ActionBarActivity implements
		NavigationDrawerFragment.NavigationDrawerCallbacks {

	/**
	 * Fragment managing the behaviors, interactions and presentation of the
	 * navigation drawer.
	 */
	private NavigationDrawerFragment mNavigationDrawerFragment;

	/**
	 * Used to store the last screen title. For use in
	 * {@link #restoreActionBar()}.
	 */
	private CharSequence mTitle;
	 /**
	  * Set to this in onCreate and used to show the quit dialog from the drawer callback.
	  */
	 Context context;
/**
 * The id for the quit dialog. dialoglistener ignores the id and acts on any positive button.
 */
protected final int BACK_DIALOG = 6;
	/**
	 * Kept across drawer selections, so choosing the first item again reuses the same HomeFragment
	 * instance.
	 */
	HomeFragment home;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context = this;
		mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
				.findFragmentById(R.id.navigation_drawer);
		mTitle = getTitle();

		// Set up the drawer.
		mNavigationDrawerFragment.setUp(R.id.navigation_drawer,
				(DrawerLayout) findViewById(R.id.drawer_layout));

		 // Installed as the process-wide default, so uncaught exceptions on any thread reach
		 // MyExceptionHandler.
		 Thread.setDefaultUncaughtExceptionHandler(new
		 MyExceptionHandler(this));

	}

	@Override
	public void onNavigationDrawerItemSelected(int position) {

		// update the main content by replacing fragments
		FragmentManager fragmentManager = getSupportFragmentManager();
		// Drawer positions are zero-based while onSectionAttached takes one-based numbers. For
		// example, position 1 (logs) becomes 2 and sets the fragment2 title.
		onSectionAttached(position + 1);

		switch (position) {

		case 0:

			if (home == null) {
				home = new HomeFragment();
				
			}

			fragmentManager.beginTransaction().replace(R.id.container, home)
					.commit();
			break;

		case 1:
			fragmentManager
					.beginTransaction()
					.replace(R.id.container,new LogsFragment(),AppConstants.TAG_LOGS)
					.commit();
			break;
		case 2:
			fragmentManager
					.beginTransaction()
					.replace(R.id.container, new SettingsFragment())
					.commit();
			break;

		case 3:
	// Position 3 maps to number 4 above, so the title becomes fragment5 while the quit dialog
	// shows.
	AlertUtil.showAlertDialogwithListener(context, R.string.quit, R.string.really_quit, R.string.yes, R.string.no, dialoglistener,BACK_DIALOG).show();
			break;
		}
	}
	AlertUtil.ConnectionDialogClickListener dialoglistener = new AlertUtil.ConnectionDialogClickListener() {
		
		@Override
		public void dialogClicklistener(int dialog_id, int button) {
			if (button == DialogInterface.BUTTON_POSITIVE) {
				Intent intent = new Intent(MainActivity.this,SplashActivity.class);
				// CLEAR_TOP removes any activities above an existing SplashActivity in the task.
				// The TAG_EXIT extra is set to true for SplashActivity to read.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra(AppConstants.TAG_EXIT, true);
				startActivity(intent);
				finish();
        }
        }
    };

	/**
	 * Number 4 selects fragment5 and 5 selects fragment4, and any other number leaves the title
	 * unchanged. Drawer positions 0 to 3 give numbers 1 to 4, so case 5 is reached only by another
	 * caller.
	 */
	public void onSectionAttached(int number) {
		switch (number) {
		case 1:
			mTitle = getString(R.string.fragment1);
			break;
		case 2:
			mTitle = getString(R.string.fragment2);
			break;
		case 3:
			mTitle = getString(R.string.fragment3);
			break;
		case 4:
			mTitle = getString(R.string.fragment5);
			break;
			case 5:
			mTitle = getString(R.string.fragment4);
			break;
		}
	}

	public void restoreActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setTitle(mTitle);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (!mNavigationDrawerFragment.isDrawerOpen()) {
			// Only show items in the action bar relevant to this screen
			// if the drawer is not showing. Otherwise, let the drawer
			// decide what to show in the action bar.
			restoreActionBar();
			return true;
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	public void navigateToFragment(Fragment fragment, Bundle arguments,
			String tag) {
		FragmentManager fmanager = getSupportFragmentManager();
		// Arguments are set before the transaction commits. setArguments throws if the fragment is
		// already active, so pass a new instance.
		fragment.setArguments(arguments);
		fmanager.beginTransaction()
				.replace(R.id.container, fragment, tag).commit();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
        	
        	AlertUtil.showAlertDialogwithListener(this, R.string.quit, R.string.really_quit, R.string.yes, R.string.no, dialoglistener,BACK_DIALOG).show();
            // Back reports handled, so the default Back behaviour never finishes the activity.
            // Leaving goes only through the quit dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
	}
	

}

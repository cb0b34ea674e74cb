/*
 * Shows the app's sections in a drawer list and reports each pick, by position, to the host
 * activity, which must implement NavigationDrawerCallbacks. onAttach captures the host,
 * onCreateView builds the list, and onActivityCreated selects the first row. setUp, called by the
 * host, binds the DrawerLayout and the action-bar toggle. Until setUp runs the drawer fields are
 * null, so a selection still reports to the host but skips closing the drawer.
 */
package com.zalbetro.memobilelocationtracker;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalbetro.adapter.NavigationAdapter;
import com.zalbetro.adapter.NavigationAdapter.NavHolder;
import com.zalbetro.constants.AppConstants;

/**
 * The navigation drawer: Home, Logs, Settings and Exit, in the order of MainActivity's switch.
 */
public class NavigationDrawerFragment extends Fragment {

	/**
	 * Lets the fragment report a pick without knowing the host's class.
	 */
	public interface NavigationDrawerCallbacks {
		void onNavigationDrawerItemSelected(int position);
	}

	private NavigationDrawerCallbacks mCallbacks;
	private ActionBarDrawerToggle mDrawerToggle;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerListView;
	private View mFragmentContainerView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host does not implement the callbacks, so a wrong host
		// fails at attach rather than at the first pick.
		mCallbacks = (NavigationDrawerCallbacks) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mDrawerListView = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
		mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectItem(position);
			}
		});
		// NavHolder is an inner class, so each row needs an enclosing NavigationAdapter instance;
		// this one is used only for that.
		NavigationAdapter rows = new NavigationAdapter();
		// The row order fixes the positions sent to the host: 0 Home, 1 Logs, 2 Settings, 3 Exit.
		mDrawerListView.setAdapter(new NavigationAdapter(getActivity(), new NavHolder[] {
				rows.new NavHolder(getString(R.string.fragment1), R.drawable.ic_home, AppConstants.TAG_HOME),
				rows.new NavHolder(getString(R.string.fragment2), R.drawable.ic_logs, AppConstants.TAG_LOGS),
				rows.new NavHolder(getString(R.string.fragment3), R.drawable.ic_settings, AppConstants.TAG_SETTING),
				rows.new NavHolder(getString(R.string.fragment5), R.drawable.ic_exit, AppConstants.TAG_EXIT) }));
		return mDrawerListView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
		// Reports position 0 as soon as the host activity is created, which puts Home on screen at
		// start.
		selectItem(0);
	}

	public boolean isDrawerOpen() {
		// False until setUp has supplied the DrawerLayout.
		return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
	}

	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		mFragmentContainerView = getActivity().findViewById(fragmentId);
		mDrawerLayout = drawerLayout;
		// The host must be an ActionBarActivity with a support action bar; its home button becomes
		// the drawer toggle.
		ActionBar actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout, R.string.navigation_drawer_open,
				R.string.navigation_drawer_close);
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		// Matches the toggle icon to the drawer's current open or closed state.
		mDrawerToggle.syncState();
	}

	private void selectItem(int position) {
		mDrawerListView.setItemChecked(position, true);
		if (mDrawerLayout != null)
			mDrawerLayout.closeDrawer(mFragmentContainerView);
		mCallbacks.onNavigationDrawerItemSelected(position);
		// Asks the activity to rebuild its options menu after the section changes.
		getActivity().supportInvalidateOptionsMenu();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle gets the first chance so the home button opens and closes the drawer; setUp
		// must have run before any menu item arrives, since mDrawerToggle is set only there.
		return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}
}

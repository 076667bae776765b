package com.ixnotra.ui

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView
import com.ixnotra.App
import com.ixnotra.R
import com.ixnotra.base.ActivityBase
import com.ixnotra.utils.IxnoTraCache
import javax.inject.Inject

/**
 * Hosts the main graph after login. The drawer reaches the top-level screens; location fixes are
 * kept in the cache for the map and the asset forms.
 */
class MainActivity : ActivityBase() {

    @Inject
    lateinit var cache: IxnoTraCache

    private lateinit var drawerToggle: ActionBarDrawerToggle
    private val navController: NavController
        get() = findNavController(R.id.nav_host_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as App).appComponent.inject(this)
        setContentView(R.layout.activity_main)
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        drawerToggle = ActionBarDrawerToggle(this, drawer, R.string.open_menu, R.string.close_menu)
        drawer.addDrawerListener(drawerToggle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<NavigationView>(R.id.nav_view)!!.setNavigationItemSelectedListener {
            drawer.closeDrawers()
            navController.navigate(it.itemId)
            true
        }
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            // A label written as {name} shows the argument of that name, as Navigation fills it.
            supportActionBar?.title = destination.label
                ?.replace(Regex("\\{(\\w+)\\}")) { arguments?.getString(it.groupValues[1]) ?: "" }
            drawerToggle.isDrawerIndicatorEnabled = destination.id == R.id.nav_dashboard
            // The drawer opens on the dashboard only, so a screen (a wizard) is left by its own back.
            drawer.setDrawerLockMode(if (destination.id == R.id.nav_dashboard) DrawerLayout.LOCK_MODE_UNLOCKED
                else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
        drawerToggle.syncState()
        // The tutorial is shown once, until it or a log-out sets isFirstLaunch.
        if (savedInstanceState == null && !cache.getBoolean("isFirstLaunch")) {
            navController.navigate(R.id.nav_tutorial)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun getContainerViewId(): Int = R.id.nav_host_fragment

    override fun onLocationUpdated(location: Location?) {
        location ?: return
        cache.setString("latitude", location.latitude.toString())
        cache.setString("longitude", location.longitude.toString())
    }

    /** The screen shown and the sheets shown over it: results of the activity's requests go to them. */
    private fun screens(): List<Fragment> =
        supportFragmentManager.fragments.filter { it.id != R.id.nav_host_fragment } +
            (currentFragment?.childFragmentManager?.fragments ?: emptyList())

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        screens().forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        screens().forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    companion object {
        /** 1 when the asset list should keep its selection on return from an asset's details. */
        @JvmField
        var assetListFlag = 0

        @JvmStatic
        fun setAssetListFlag(flag: Int) {
            assetListFlag = flag
        }
    }
}

package com.sytavex.assistivetouch.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.sytavex.assistivetouch.adapter.AllAppAdapter
import com.sytavex.assistivetouch.databinding.ActivityAllAppBinding
import com.sytavex.assistivetouch.utils.ItemDecoration

/**
 * App drawer: the launcher apps in a grid; a tap opens one and closes the drawer.
 */
class AllAppActivity : AppCompatActivity() {

    private lateinit var allAppBinding: ActivityAllAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allAppBinding = ActivityAllAppBinding.inflate(layoutInflater)
        setContentView(allAppBinding.root)

        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val apps = packageManager.queryIntentActivities(launcherIntent, 0)

        allAppBinding.recylerViewAllApp.layoutManager = GridLayoutManager(this, 4)
        allAppBinding.recylerViewAllApp.addItemDecoration(ItemDecoration(20, 20, 4, true))
        allAppBinding.recylerViewAllApp.adapter = AllAppAdapter(this, apps) { app ->
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app.activityInfo.packageName, app.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }
}

/*
 * Main screen of a proxy client: it shows the current node, hosts four node-list tabs built from
 * HomeFragment, and starts or stops the proxy from the vManage button. The "proxyonly" preference
 * picks the mode: either a VPN path that starts the Gugucore service after VpnService consent, or
 * a path that starts the OnlyProxy service. Running state is never stored; each time it is needed,
 * the code looks up the pid of the process named for that mode and treats 0 as stopped. A
 * NodeCheckEvent saves the newly picked node as proxy row 1 and restarts a running proxy. onResume
 * keeps the button in step with the process and offers any share link found on the clipboard.
 */
package com.orange

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.os.Process
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.famulei.se.module.kbase.KBaseActivity
import com.google.zxing.integration.android.IntentIntegrator
import app.db.ProxyDbHelper
import app.db.EntityStore
import app.db.ProcessUtils
import app.db.ProxyDetail
import app.dialog.ClipboardDialog
import com.orange.event.NodeCheckEvent
import app.home.HomeFragment
import com.orange.gugucore.Gugucore
import com.orange.proxy.RomUtils
import com.orange.tool.OnlyProxy
import app.util.ActivityNavigator
import app.util.CommonUtils
import com.pharos.pro.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Locale

class MainActivity : KBaseActivity(R.layout.activity_main), View.OnClickListener {

    /**
     * Each lazy builds its HomeFragment once, on first read through the m*Fragment getters at the
     * end of the class. Later reads return that same instance, so the == checks in setCurFragment
     * compare one object with itself.
     */
    private val homeFragmentLazy = lazy { HomeFragment.newInstance("all") }
    private val customFragmentLazy = lazy { HomeFragment.newInstance("custom") }
    private val subFragmentLazy = lazy { HomeFragment.newInstance("sub") }
    private val recentFragmentLazy = lazy { HomeFragment.newInstance("recent") }
    /**
     * The fragment last shown through switchFragment. It is null until the first setCurFragment
     * call, which passes null as the previous fragment.
     */
    private var oldFragment: Fragment? = null
    /**
     * Assigned in onCreate. onUpdateEvent reads it, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var db: ProxyDbHelper
    /**
     * Tab index. 0 to 3 pick a tab; setCurFragment stores any other value as given but shows tab
     * 0's fragment.
     */
    private var curIndex = 0
    companion object {
    }
    /**
     * Private "global" file holding the "globalvalue" and "proxyonly" flags. It is null until
     * onCreate, so every prefs!! read before that throws.
     */
    var prefs: SharedPreferences? = null



    /**
     * The order of these steps matters: prefs must exist before initListener reads it, and the tab
     * is restored before initNaviView attaches the tab click handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        // Paired with the isRegistered check and unregister call in onDestroy.
        EventBus.getDefault().register(this)
        // Runs on every launch and rewrites the file each time.
        copyGeoDatabase()
        db = ProxyDbHelper(this)
        prefs = getSharedPreferences("global", Context.MODE_PRIVATE)
        configureReceiver()
        val toggle = ActionBarDrawerToggle(
            this,
            findViewById<DrawerLayout>(R.id.drawer_layout),
            findViewById<Toolbar>(R.id.toolbar),
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        // Matches the toolbar icon to the drawer's current open state after the listener is added.
        toggle.syncState()
        showNodeInfo()
        initListener()
        // onPause hands curIndex to the same object under the same key "cur_fragment", so these
        // two calls pair up by that key.
        curIndex = b.c.a.a.e_2.a().a("cur_fragment", 0)
        setCurFragment(curIndex)
        initNaviView()
        EntityStore.getActivationCodes().size
    }

    override fun onPause() {
        super.onPause()

        // Same key as the read in onCreate. It runs on every pause, so the last tab chosen is what
        // gets handed over.
        b.c.a.a.e_2.a().b("cur_fragment", curIndex)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /**
     * Returns true for every item, listed or not, so no selection is passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_scan -> {
                // 扫描
                val intentIntegrator = IntentIntegrator(this)
                // Empty prompt text and no beep when a code is read.
                intentIntegrator.setPrompt("")
                intentIntegrator.setBeepEnabled(false)
                intentIntegrator.initiateScan()
            }
            R.id.action_manual -> {
                b.c.a.a.j.a("等待功能更新")
            }
            R.id.action_sub -> {
                // 添加到订阅
                ActivityNavigator.startAddActivity(this)
            }
        }

        return true
    }
    /**
     * Does nothing when there is no current node, so vNode keeps whatever visibility the layout
     * gave it. onUpdateEvent repeats this same label and colour logic.
     */
    fun showNodeInfo() {
        val currentNode = EntityStore.getCurrentNode()
        if (currentNode != null) {
            val group = EntityStore.getCurrentGroup()
            // The group may be null; the safe call then logs the text "null".
            Log.d("MainActivity", group?.url.toString())

            findViewById<View>(R.id.vNode).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tvCheckNodeName).text = currentNode.name

            findViewById<TextView>(R.id.tvCheckNodeName).text = currentNode.name

            findViewById<TextView>(R.id.tvGroupName).text = group?.name

            var ssh = "SS"
            var color = ContextCompat.getColor(this, R.color.ss)


            // These are separate ifs, not else-ifs. Because each tests one exact value, at most
            // one of them matches. Any type without a match, such as 0 or 7, keeps "SS" in the ss
            // colour. Example: type 2 gives "Tro" in the tro colour.
            if (currentNode.type == 1) {
                ssh = "SSR"
                color = ContextCompat.getColor(this, R.color.ssr)
            }
            if (currentNode.type == 2) {
                ssh = "Tro"
                color = ContextCompat.getColor(this, R.color.tro)
            }
            if (currentNode.type == 3) {
                ssh = "Vme"
                color = ContextCompat.getColor(this, R.color.vme)
            }
            if (currentNode.type == 4) {
                ssh = "Socks5"
                color = ContextCompat.getColor(this, R.color.vme)
            }
            if (currentNode.type == 5) {
                ssh = "Https"
                color = ContextCompat.getColor(this, R.color.https)
            }
            if (currentNode.type == 6) {
                ssh = "Vless"
                color = ContextCompat.getColor(this, R.color.vless)
            }

            findViewById<TextView>(R.id.tvNodeSSH).text = ssh
            findViewById<TextView>(R.id.tvNodeSSH).setTextColor(color)
        }
    }
    //经典代理  第二部分  监听初始化
    private fun initListener() {
        // Every listener here is this Activity, so all clicks are handled in onClick by view id.
        findViewById<TextView>(R.id.tvFaq).setOnClickListener(this)

        findViewById<TextView>(R.id.tvTelegramGroup).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAckownlegements).setOnClickListener(this)
        findViewById<TextView>(R.id.tvDesign).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAdvanced).setOnClickListener(this)
        findViewById<TextView>(R.id.tvOptions).setOnClickListener(this)
        findViewById<TextView>(R.id.tvBackup).setOnClickListener(this)
        findViewById<TextView>(R.id.tvExport).setOnClickListener(this)
        findViewById<TextView>(R.id.tvImport).setOnClickListener(this)

        findViewById<View>(R.id.vBgForIos).setOnClickListener(this)
        findViewById<View>(R.id.tvSSH).setOnClickListener(this)
        findViewById<View>(R.id.tvOP).setOnClickListener(this)

        findViewById<TextView>(R.id.tvLanguage).setOnClickListener(this)

        // The stored value is applied before the change listener is attached, so restoring the
        // switch does not write the preference back.
        if (prefs!!.getBoolean("globalvalue", false)) {
            findViewById<Switch>(R.id.tvQuanju).setChecked(true)
        } else {
            findViewById<Switch>(R.id.tvQuanju).setChecked(false)
        }

        // Each toggle writes at once. androidx edit{} applies by default, so the write finishes
        // off the calling thread.
        findViewById<Switch>(R.id.tvQuanju).setOnCheckedChangeListener{ buttomView,isChecked ->

            println(isChecked)
            if (isChecked) {
                prefs!!.edit { putBoolean("globalvalue",true) }
            } else {
                prefs!!.edit { putBoolean("globalvalue",false) }
            }
        }

        // "proxyonly" decides which process onResume, onClick and onUpdateEvent look up. Toggling
        // it only writes the flag; the next lookup uses the process that matches the new value.
        if (prefs!!.getBoolean("proxyonly", false)) {
            findViewById<Switch>(R.id.tvProxyOnly).setChecked(true)
        } else {
            findViewById<Switch>(R.id.tvProxyOnly).setChecked(false)
        }


        findViewById<Switch>(R.id.tvProxyOnly).setOnCheckedChangeListener{ buttomView,isChecked ->
            println(isChecked)
            if (isChecked) {
                prefs!!.edit { putBoolean("proxyonly",true) }
            } else {
                prefs!!.edit { putBoolean("proxyonly",false) }
            }
        }




    }
    //经典代理  第三部分  监听初始化
    private fun initNaviView() {
        // The four tabs map to indexes 0 to 3 in onClick; vManage is the connect and stop button.
        findViewById<TextView>(R.id.tvTabAll).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTabCustom).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTabSub).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTabRecent).setOnClickListener(this)

        findViewById<View>(R.id.vManage).setOnClickListener(this)
    }
    /**
     * Example: setCurFragment(2) shows the "sub" fragment, marks only tvTabSub as selected, and
     * sets curIndex to 2. setCurFragment(9) shows the "all" fragment, marks tvTabAll, and sets
     * curIndex to 9.
     */
    private fun setCurFragment(which: Int) {
        val fragment: Fragment
        when (which) {
            0 -> {
                fragment = mHomeFragment
            }
            1 -> {
                fragment = mCustomFragment
            }
            2 -> {
                fragment = mSubFragment
            }
            3 -> {
                fragment = mRecentFragment
            }
            else -> {
                fragment = mHomeFragment
            }
        }
        curIndex = which
        // Exactly one of the four flags is true, because the chosen fragment is one of the four
        // instances.
        findViewById<TextView>(R.id.tvTabAll).isSelected = fragment == mHomeFragment
        findViewById<TextView>(R.id.tvTabCustom).isSelected = fragment == mCustomFragment
        findViewById<TextView>(R.id.tvTabSub).isSelected = fragment == mSubFragment
        findViewById<TextView>(R.id.tvTabRecent).isSelected = fragment == mRecentFragment

        // Tapping the tab already shown still refreshes the selection flags, but it does not start
        // a second fragment switch.
        if (fragment == oldFragment) {
            return
        }
        // On the first call oldFragment is null, so only the new fragment is passed in as
        // something to show.
        CommonUtils.switchFragment(
            supportFragmentManager,
            R.id.nav_host_fragment,
            fragment,
            oldFragment
        )
        oldFragment = fragment
    }




    /**
     * Copies the raw resource geolite2 into filesDir as Country.mmdb, 1 KB at a time. Deleting any
     * existing file first means each launch writes a fresh copy instead of reusing an old one.
     */
    private fun copyGeoDatabase() {
        val ip: InputStream = resources.openRawResource(R.raw.geolite2)
        val bfile = File(filesDir, "Country.mmdb")
        if (bfile.exists()) {
            bfile.delete()
        }

        val `is`: InputStream = ip
        val os: OutputStream = FileOutputStream(bfile)

        val buffer = ByteArray(1024)
        var length: Int = `is`.read(buffer)
        // read returns -1 at end of stream. It returns 0 only for an empty buffer, which cannot
        // happen with this 1024-byte buffer, so the test stops only at the end.
        while (length > 0) {
            os.write(buffer, 0, length)
            length = `is`.read(buffer)
        }

        //Close the streams
        `is`.close()
        os.close()
    }

    /**
     * Resyncs the button with reality each time the screen returns. The process for the current
     * mode is looked up: a non-zero pid shows "Stop" on the connected background, and 0 shows
     * "Connect".
     */
    override fun onResume() {
        super.onResume()


        if (prefs!!.getBoolean("proxyonly", false)) {
            val curPid = ProcessUtils.getProcessPid(this, "com.pharos.pro:onlyProxyProcess")
            if (curPid != 0) {
                findViewById<View>(R.id.vManage).setBackgroundResource(R.drawable.node_connected)

                findViewById<TextView>(R.id.vConnectText).text = "Stop"
                findViewById<TextView>(R.id.vConnectText).setTextColor(Color.WHITE)
            } else {
                findViewById<View>(R.id.vManage).setBackgroundResource(R.drawable.bg_manage)

                findViewById<TextView>(R.id.vConnectText).text = "Connect"
                findViewById<TextView>(R.id.vConnectText).setTextColor(ContextCompat.getColor(this, R.color.c_65BDBC))
            }
        } else {
            val curPid = ProcessUtils.getProcessPid(this, "com.pharos.pro:proxyProcess")
            if (curPid != 0) {
                findViewById<View>(R.id.vManage).setBackgroundResource(R.drawable.node_connected)

                findViewById<TextView>(R.id.vConnectText).text = "Stop"
                findViewById<TextView>(R.id.vConnectText).setTextColor(Color.WHITE)
            } else {
                findViewById<View>(R.id.vManage).setBackgroundResource(R.drawable.bg_manage)

                findViewById<TextView>(R.id.vConnectText).text = "Connect"
                findViewById<TextView>(R.id.vConnectText).setTextColor(ContextCompat.getColor(this, R.color.c_65BDBC))
            }
        }
        // Runs after the button sync on every resume, so a link copied in another app is offered
        // when the user comes back.
        offerClipboard()
    }

    /**
     * Delivered on the main thread. It stores the node, redraws the node card, and restarts the
     * proxy only if its process is running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(updateEvent: NodeCheckEvent) {

        val node = EntityStore.getCurrentNode()

        if (node != null) {

            val proxy = ProxyDetail()

            proxy.setLink(node.url)
            proxy.setType(node.type)
            // The id is 1 in both branches, so updateProxy targets the same row that addProxy
            // creates when no current proxy exists yet.
            proxy.setId(1)

            val proxyDV = db.getCurrentProxy()

            if (proxyDV == null) {
                proxy.setId(1)
                db.addProxy(proxy)
            } else {
                proxy.setId(1)
                db.updateProxy(proxy)
            }

            val group = EntityStore.getCurrentGroup()
            Log.d("MainActivity", group?.url.toString())

            findViewById<View>(R.id.vNode).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tvCheckNodeName).text = node.name

            findViewById<TextView>(R.id.tvGroupName).text = group?.name

            var ssh = "SS"
            var color = ContextCompat.getColor(this, R.color.ss)

            if (node.type == 1) {
                ssh = "SSR"
                color = ContextCompat.getColor(this, R.color.ssr)
            }
            if (node.type == 2) {
                ssh = "Tro"
                color = ContextCompat.getColor(this, R.color.tro)
            }
            if (node.type == 3) {
                ssh = "Vme"
                color = ContextCompat.getColor(this, R.color.vme)
            }
            if (node.type == 4) {
                ssh = "Socks5"
                color = ContextCompat.getColor(this, R.color.vme)
            }
            if (node.type == 5) {
                ssh = "Https"
                color = ContextCompat.getColor(this, R.color.https)
            }
            if (node.type == 6) {
                ssh = "Vless"
                color = ContextCompat.getColor(this, R.color.vless)
            }
            findViewById<TextView>(R.id.tvNodeSSH).text = ssh
            findViewById<TextView>(R.id.tvNodeSSH).setTextColor(color)
        }

        // VPN mode. If the process is not running, only the database row and the card change. If
        // it is running, the process is killed and the button reset, and a new connection is
        // started only when Gugucore.getInstance() returns null.
        if (!prefs!!.getBoolean("proxyonly", false)) {
            // stop
            val pid = ProcessUtils.getProcessPid(this, "com.pharos.pro:proxyProcess")
            if (pid != 0) {
                Process.killProcess(pid)
                findViewById<View>(R.id.vManage).setBackgroundResource(R.drawable.bg_manage)

                findViewById<TextView>(R.id.vConnectText).text = "Connect"
                findViewById<TextView>(R.id.vConnectText).setTextColor(ContextCompat.getColor(this, R.color.c_65BDBC))

                if (RomUtils.isMiui() || RomUtils.isOppo()) {
                    // On MIUI or Oppo this blocks the main thread for 100 ms between the kill and
                    // the reconnect.
                    Thread.sleep(100)
                    println("miui or oppo")
                } else {
                    println("not miui or oppo")
                }

                // 连接
                val cur = Gugucore.getInstance()
                if (cur == null) {
                    // prepare returns an Intent when the user still has to grant VPN consent. It
                    // returns null when consent is already given; the direct onActivityResult call
                    // then takes the same path as an approved request.
                    val intent = VpnService.prepare(applicationContext)
                    if (intent != null) {
                        startActivityForResult(intent, 101)
                    } else {
                        onActivityResult(101, RESULT_OK, null)
                    }

                } 
            }
        } else {
            // stop
            val pid = ProcessUtils.getProcessPid(this, "com.pharos.pro:onlyProxyProcess")
            if (pid != 0) {
                Process.killProcess(pid)
                findViewById<View>(R.id.vManage).setBackgroundResource(R.drawable.bg_manage)

                findViewById<TextView>(R.id.vConnectText).text = "Connect"
                findViewById<TextView>(R.id.vConnectText).setTextColor(ContextCompat.getColor(this, R.color.c_65BDBC))

                // 连接
                startService(Intent(this, OnlyProxy::class.java))
                findViewById<View>(R.id.vManage).setBackgroundResource(R.drawable.node_connected)
                findViewById<TextView>(R.id.vConnectText).text = "Stop"
                findViewById<TextView>(R.id.vConnectText).setTextColor(Color.WHITE)
            }

        }



    }

    /**
     * Closes the drawer after any click, including the tab and connect buttons.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvFaq -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://docs.example/faq")
                startActivity(intent)
            }
            R.id.tvTelegramGroup -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://t.me/example_announcements")
                startActivity(intent)
            }
            R.id.tvAckownlegements -> {
                b.c.a.a.j.a("等待功能更新")
            }
            R.id.tvDesign -> {
                b.c.a.a.j.a("等待功能更新")
            }
            R.id.tvAdvanced -> {
                b.c.a.a.j.a("等待功能更新")
            }
            R.id.tvOptions -> {
                b.c.a.a.j.a("等待功能更新")
            }
            R.id.tvBackup -> {
                b.c.a.a.j.a("等待功能更新")
            }
            R.id.tvExport -> {
                b.c.a.a.j.a("等待功能更新")
            }
            R.id.tvImport -> {
                b.c.a.a.j.a("等待功能更新")
            }
            R.id.vBgForIos -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://t.me/example_support")
                startActivity(intent)
            }
            // Acts as a toggle. A running process is killed and the button shows "Connect";
            // otherwise the proxy for the current mode is started.
            R.id.vManage -> {
                if (prefs!!.getBoolean("proxyonly", false)) {
                    val curPids = ProcessUtils.getProcessPid(this, "com.pharos.pro:onlyProxyProcess")

                    if (curPids != 0) {
                        Process.killProcess(curPids)
                        // stop
                        findViewById<View>(R.id.vManage).setBackgroundResource(R.drawable.bg_manage)

                        findViewById<TextView>(R.id.vConnectText).text = "Connect"
                        findViewById<TextView>(R.id.vConnectText).setTextColor(ContextCompat.getColor(this, R.color.c_65BDBC))

                    } else {
                        // start
                        val intents = Intent(this,OnlyProxy::class.java)
                        startService(intents)

                        findViewById<View>(R.id.vManage).setBackgroundResource(R.drawable.node_connected)

                        findViewById<TextView>(R.id.vConnectText).text = "Stop"
                        findViewById<TextView>(R.id.vConnectText).setTextColor(Color.WHITE)

                    }
                } else {
                    // In VPN mode the button turns to "Stop" only in onActivityResult. Example:
                    // with consent already granted, prepare returns null, onActivityResult(101,
                    // RESULT_OK) starts Gugucore, and the label changes. If the user denies
                    // consent, the label stays "Connect".
                    val curPid = ProcessUtils.getProcessPid(this, "com.pharos.pro:proxyProcess")
                    if (curPid != 0) {
                        Process.killProcess(curPid)
                        // stop
                        findViewById<View>(R.id.vManage).setBackgroundResource(R.drawable.bg_manage)

                        findViewById<TextView>(R.id.vConnectText).text = "Connect"
                        findViewById<TextView>(R.id.vConnectText).setTextColor(ContextCompat.getColor(this, R.color.c_65BDBC))

                    } else {
                        // start
                        val cur = Gugucore.getInstance()
                        if (cur == null) {
                            val intent = VpnService.prepare(applicationContext)
                            if (intent != null) {
                                startActivityForResult(intent, 101)
                            } else {
                                onActivityResult(101, RESULT_OK, null)
                            }

                        }
                    }
                }
            }
            R.id.tvSSH -> {
                b.c.a.a.j.a("等待功能更新")
            }
            R.id.tvOP -> {
                ActivityNavigator.startOpsActivity(this)
            }
            R.id.tvTabAll -> {
                setCurFragment(0)
            }
            R.id.tvTabCustom -> {
                setCurFragment(1)
            }
            R.id.tvTabSub -> {
                setCurFragment(2)
            }
            R.id.tvTabRecent -> {
                setCurFragment(3)
            }
            R.id.tvLanguage -> {
                // The preselected entry comes from the current R.string.language text: "Language"
                // selects English (0), and any other text selects 1. Tapping an entry only updates
                // select; the choice is applied with Locale.US or Locale.CHINA only when the yes
                // button is pressed.
                val items = arrayOf<CharSequence>("English", "中文")

                val lstSelected = ArrayList<Any>()
                val sw = AlertDialog.Builder(this)

                sw.setTitle(R.string.language)
                var select: Int
                select = 0
                if (getString(R.string.language) == "Language") {
                    select = 0
                }else {
                    select = 1
                }
                
                sw.setSingleChoiceItems(items, select
                ) { dialog, whichButton -> select = whichButton }.setPositiveButton(
                    R.string.yes,
                    DialogInterface.OnClickListener { dialog, whichButton ->
                        if (select == 0) b.c.a.a.c_2.a(Locale.US,"")
                        if (select == 1) b.c.a.a.c_2.a(Locale.CHINA,"")
                    })
                sw.show()

            }
        }

        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
    }

    /**
     * Request code 101 is the VPN consent request, whether it comes from the system dialog or from
     * the direct calls in onClick and onUpdateEvent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Returning here keeps an approved consent result from also being parsed as a scan. A
        // denied request 101 falls through; parseActivityResult returns null for request codes
        // other than IntentIntegrator's own, so nothing happens.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // 连接
            val intent = Intent(this, Gugucore::class.java)
            startService(intent)
            findViewById<View>(R.id.vManage).setBackgroundResource(R.drawable.node_connected)

            findViewById<TextView>(R.id.vConnectText).text = "Stop"
            findViewById<TextView>(R.id.vConnectText).setTextColor(Color.WHITE)
            return
        }


        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)

        // 非扫码请求时 result 为 null
        val content = result?.contents

        // content is null when the scan was cancelled. Scanned text that is not a share link is
        // dropped without notice.
        if (content != null && isShareLink(content)) {

            ClipboardDialog.show(supportFragmentManager, content)
        }
    }

    // Only contains() is checked, not a prefix, so a text with one of these schemes anywhere in
    // it is offered. Any other content is silently ignored.
    private fun isShareLink(content: String) = (content.contains("vless://") || content.contains("ss://")
                    || content.contains("ssr://") || content.contains("vmess://")
                    || content.contains("trojan://") || content.contains("trojan-go://")
                    || content.contains("socks5://") || content.contains("http://{"))

    /** A share link copied elsewhere is offered once when the screen comes to the front. */
    private var lastClipboard: String? = null

    /**
     * Compares the clipboard with the last text offered, so the same clip is not offered again on
     * every resume. lastClipboard belongs to this Activity instance, so a recreated screen offers
     * the same clip once more. Links found by scanning do not update it.
     */
    private fun offerClipboard() {
        val text = CommonUtils.getClipboardText(this)
        if (text != lastClipboard && isShareLink(text)) {
            lastClipboard = text
            ClipboardDialog.show(supportFragmentManager, text)
        }
    }
    /**
     * Gives the receiver the "all", "custom" and "sub" fragments, but not the "recent" one.
     * Reading these getters creates those three fragments here, before setCurFragment runs.
     */
    private fun configureReceiver() {
        val filter = IntentFilter()
        filter.addAction("com.pharos.sendbroadcastpro")

        receiver.home = mHomeFragment
        receiver.custom = mCustomFragment
        receiver.sub = mSubFragment


        registerReceiver(receiver, filter)
    }
    /**
     * Created when the Activity object is constructed, so it already exists when configureReceiver
     * runs in onCreate.
     */
    var receiver = MyReceiver()
    private val mCustomFragment: HomeFragment
        get() = customFragmentLazy.value
    private val mHomeFragment: HomeFragment
        get() = homeFragmentLazy.value
    private val mRecentFragment: HomeFragment
        get() = recentFragmentLazy.value
    private val mSubFragment: HomeFragment
        get() = subFragmentLazy.value
    /**
     * The receiver is unregistered without a check because configureReceiver always registers it
     * in onCreate. The EventBus unregister is guarded by isRegistered.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        unregisterReceiver(receiver)
    }
}

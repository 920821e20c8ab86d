/*
 * Adds a group from the form. With no URL it stores an empty group at once; otherwise it downloads
 * the URL off the main thread, decodes the body, turns each recognised share-link line into a node
 * and stores the group with those nodes. HttpTask makes the request in the background and hands
 * the body, or null on any failure, to a callback that onPostExecute runs on the main thread. All
 * parsing and storing happen in that callback, so form fields are read and EntityStore.addGroup is
 * called on the main thread. After that, RefreshGroupEvent is posted and the screen closes.
 */
package com.orange

import android.os.AsyncTask
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import b.c.a.a.j
import b.l.a.a.b_2
import b.l.a.a.d_2
import com.famulei.se.module.kbase.KBaseActivity
import app.db.EntityStore
import app.db.ProxyDetail
import app.db.ShareLinkParser
import com.orange.entity.GroupEntity
import com.orange.entity.NodeEntity
import com.orange.event.RefreshGroupEvent
import com.pharos.pro.R
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import java.util.Random
import kotlin.io.forEachLine
import kotlinx.android.synthetic.main.activity_add.*

class AddActivity : KBaseActivity(R.layout.activity_add) {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setSupportActionBar(toolbar)
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    // Puts the cursor after any prefilled text in the name field.
    etSubName.setSelection(etSubName.length())
    }
  
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
      // Only action_ok is handled here; every other item goes to the superclass, and the method
      // returns true whichever branch ran.
      if (id == R.id.action_ok) {
        val name = etSubName.text.toString()
        val url = etSubUrl.text.toString()
        // A blank name stops the save and leaves the screen open; the URL is not looked at in that
        // case.
        if (name.isEmpty()) {
          j.a(R.string.sub_name_null)
        } else if (url.isEmpty()) {
          // An empty URL makes a group with an empty subscription address and no nodes, saved
          // without any network call.
          val group = GroupEntity(name, "")
          group.auto = swAuto.isChecked
          group.sort = swSory.isChecked
          EntityStore.addGroup(group)
          EventBus.getDefault().post(RefreshGroupEvent())
          this.finish()
        } else {
          // This object is created only on the download path and is captured by the callback,
          // which calls d() on it for both outcomes.
          val dia = b_2(this);
          dia.a(d_2.STAR_LOADING)
          dia.a(ContextCompat.getColor(this, R.color.colorPrimary))
          dia.a(0.5)
          dia.f()
          // execute("GET", url) fills params as [method, url]; a third element, the body, is read
          // only for POST. The lambda runs after the request finishes, on the main thread.
          HttpTask { result ->
            if (result == null){
              println("connection error")
              dia.d()
            } else {
              val content: String
              // The decoder is chosen only by substrings of the subscription URL, not by the body;
              // any other URL uses decodeBase64Safe.
              if(url.contains("renzhesub") || url.contains("ssvip")){
                content = ShareLinkParser.decodeBase64Variant(result)
              } else {
                content = ShareLinkParser.decodeBase64Safe(result)
              }
              // readStream joined the body's lines with no separator, so line splitting happens
              // only on the decoded content; a body sent as the two lines AAAA and BBBB reaches
              // the decoder as AAAABBBB.
              var proxies = ShareLinkParser.splitLines(content)
              var storeProxies = ArrayList<ProxyDetail>()
              // Each non-empty line becomes one ProxyDetail. The type codes are 0 ss, 1 ssr, 2
              // trojan and trojan-go, 3 vmess, 4 socks5, 5 http, 6 vless. The checks below are not
              // exclusive, so a later match overwrites fields set by an earlier one. A line that
              // matches none is skipped.
              for (ite in proxies.indices) {
                var str = proxies[ite]
                var node = ProxyDetail()
                if (str == "")continue
                if (str.contains("ss://") && !str.contains("vmess://") && !str.contains("vless://")) {
                  var conf = ShareLinkParser.stripSsPrefix(str)
                  var map = ShareLinkParser.parseSsUri(conf)
                  node.setType(0);
                  // A missing key gives null rather than an empty string, so it takes the else
                  // branch and the name is set to null.
                  if (map["name"] == "") {
                    node.setName(map["ServerHost"])
                  }else{
                    node.setName(map["name"])
                  }
                  // Ids are fresh random ints, not derived from the link, so importing the same
                  // line twice gives two different ids.
                  node.setId(Random().nextInt())
                  // The ss link is stored without its prefix, while trojan, vmess, socks5, http
                  // and vless nodes store the whole line.
                  node.setLink(conf)
                }
                if (str.contains("ssr://")) {
                  node.setType(1)
                  var conf = ShareLinkParser.stripSsrPrefix(str)
                  // The text after the ssr prefix is decoded as URL-safe Base64 only for parsing;
                  // the still-encoded part is what gets stored as the link.
                  var decoded = ShareLinkParser.decodeBase64Url(conf)
                  var map = ShareLinkParser.parseHostAndQuery(decoded)
                  if (map["remarks"] == "") {
                    node.setName(map["ServerHost"])
                  }else{
                    node.setName(map["remarks"])
                  }
                  node.setId(Random().nextInt())
                  node.setLink(conf)
                }
                if (str.contains("trojan://") && str.contains("trojan://")) {
                  node.setType(2)
                  node.setId(Random().nextInt())
                  node.setLink(str)
                  var map = ShareLinkParser.parseTrojan(str)
                  if (map["Remark"] == "") {
                    node.setName(map["ServerHost"])
                  }else{
                    node.setName(map["Remark"])
                  }
                }
                if (str.contains("trojan-go://") && str.contains("trojan-go://")) {
                  node.setType(2)
                  node.setId(Random().nextInt())
                  node.setLink(str)
                  var map = ShareLinkParser.parseTrojanGo(str)
                  if (map["Remark"] == "") {
                    node.setName(map["ServerHost"])
                  }else{
                    node.setName(map["Remark"])
                  }
                }
                if (str.contains("vmess://")) {
                  node.setType(3)
                  node.setId(Random().nextInt())
                  node.setLink(str)
                  var map = ShareLinkParser.parseVmess(str)
                  // For vmess the fallback name is the add field instead of ServerHost.
                  if (map["ps"] == "") {
                    node.setName(map["add"])
                  }else{
                    node.setName(map["ps"])
                  }
                }
                if (str.contains("socks5://")) {
                  node.setType(4)
                  node.setId(Random().nextInt())
                  node.setLink(str)
                  var map = ShareLinkParser.parseSocks5(str)
                  if (map["Remark"] == "") {
                    node.setName(map["ServerHost"])
                  }else{
                    node.setName(map["Remark"])
                  }
                }
                if (str.contains("http://{")) {
                  node.setType(5)
                  node.setId(Random().nextInt())
                  node.setLink(str)
                  var map = ShareLinkParser.parseHttp(str)
                  if (map["name"] == "") {
                    node.setName(map["server"])
                  }else{
                    node.setName(map["name"])
                  }
                }
                if (str.contains("vless://")) {
                  node.setType(6)
                  node.setId(Random().nextInt())
                  node.setLink(str)
                  var map = ShareLinkParser.parseVless(str)
                  if (map["Remark"] == "") {
                    node.setName(map["ServerHost"])
                  }else{
                    node.setName(map["Remark"])
                  }
                }
                if (node.getLink() == null) continue
                storeProxies.add(node)
              }
              // Unlike the no-URL path, the group keeps the URL as its subscription address. The
              // switches are read here, after the download, so any change made while waiting is
              // what gets saved.
              val group = GroupEntity(name, url)
              group.auto = swAuto.isChecked
              group.sort = swSory.isChecked
              for (i in storeProxies.indices) {
                // Nodes keep the order of the decoded lines; the string template turns a null name
                // into the text "null".
                group.nodes.add(NodeEntity("${storeProxies[i].getName()}", "${storeProxies[i].getLink()}", storeProxies[i].getType()))
              }
              // The group is stored before the event is posted, so listeners that reload groups
              // will find it.
              EntityStore.addGroup(group)
              EventBus.getDefault().post(RefreshGroupEvent())
              dia.d()
              finish()
            }
          }.execute("GET", url)
        }
      } else {
        super.onOptionsItemSelected(item)
      }
    return true
  }

  // An AsyncTask instance can be executed only once, so each request needs a new HttpTask.
  class HttpTask(var callback: (String?) -> Unit) : AsyncTask<String, Unit, String?>() {

    override fun doInBackground(vararg params: String?): String? {
      // An address without a scheme, or with an unknown one, fails like a refused connection.
      val url = try { URL(params[1]) } catch (e: MalformedURLException) { return null }
      val httpClient = url.openConnection() as HttpURLConnection
      // Connect and read each time out after 10 000 ms; a timeout throws, ends in the catch and
      // gives null.
      httpClient.readTimeout = 10 * 1000
      httpClient.connectTimeout = 10 * 1000
      httpClient.requestMethod = params[0]
      // POST turns off redirect following, enables writing and sends a JSON content type; GET
      // keeps the connection defaults.
      if (params[0] == "POST") {
        httpClient.instanceFollowRedirects = false
        httpClient.doOutput = true
        httpClient.doInput = true
        httpClient.useCaches = false
        httpClient.setRequestProperty("Content-Type", "application/json; charset=utf-8")
      }
      try {
        if (params[0] == "POST") {
          // For POST the UTF-8 body from params[2] is written before the response code is read;
          // for GET, reading responseCode is what sends the request.
          httpClient.connect()
          val os = httpClient.outputStream
          val writer = BufferedWriter(OutputStreamWriter(os, "UTF-8"))
          writer.write(params[2])
          writer.flush()
          writer.close()
          os.close()
        }

        // Only 200 counts as success; any other code, including a 3xx that was not followed, gives
        // null.
        return if (httpClient.responseCode != HttpURLConnection.HTTP_OK) {
          println("ERROR ${httpClient.responseCode}");
          null
        } else {
          val stream = BufferedInputStream(httpClient.inputStream)
          // The finally block still runs after this return, so the connection is disconnected once
          // the body has been read.
          readStream(stream)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        httpClient.disconnect()
      }

      // Reached only after an exception has been caught and printed.
      return null
    }

    /**
     * Decodes with the platform default charset and drops the line breaks, so a multi-line body
     * comes back as one line.
     */
    fun readStream(inputStream: BufferedInputStream): String {
      val bufferedReader = BufferedReader(InputStreamReader(inputStream))
      val stringBuilder = StringBuilder()
      bufferedReader.forEachLine { stringBuilder.append(it) }
      return stringBuilder.toString()
    }

    override fun onPostExecute(result: String?) {
      super.onPostExecute(result)
      // handle string result in main thread
      this.callback(result)
    }

  }
}

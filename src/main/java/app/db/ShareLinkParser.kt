/*
 * Turns proxy share links (ss, ssr, trojan, trojan-go, vmess, http, socks5, vless) into flat
 * string maps keyed by names such as ServerHost, ServerPort, Password, Method and Remark.
 * parseLink picks the parser by an integer node type, and each parser strips its scheme, splits
 * the text by hand or through android.net.Uri, and calls decodeBase64Url or
 * JsonMapParser.jsonToMap for encoded parts. The object holds no state, so calls can come in any
 * order. sendFdToSocket, which is separate from the parsers, hands a file descriptor to native
 * code with retries.
 */
package app.db

import android.content.Context
import android.net.Uri
import android.util.Base64

import app.JsonMapParser

import com.orange.JNIHelper

import java.io.File
import java.net.URLDecoder

object ShareLinkParser {
    fun splitLines(string: String): List<String> {
        // Spaces count as line breaks too, so "a b\nc" gives ["a","b","c"], and an empty input
        // gives [""].
        val line = string.replace(" ", "\n");
        return line.split(Regex("\n"));
    }
 
    fun stripSsrPrefix(string: String): String {
        // Every occurrence of the prefix is removed, not just a leading one.
        return string.replace("ssr://", "");
    }
 
    //base64解析
    fun decodeBase64Url(string: String): String {
        var result = "";
        // Standard-alphabet '/' and '+' are turned into '_' and '-', so a single URL_SAFE decode
        // accepts text in either alphabet.
        val data = string
            .replace("/", "_")
            .replace("+", "-");
        val datasd: ByteArray;
        try {
            datasd = Base64.decode(data, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE);
        } catch (e: IllegalArgumentException) {
            // Malformed base64 yields "" instead of an exception, so callers receive empty values,
            // such as an empty Password in parseServerParams.
            return result;
        }
        result = datasd.toString(Charsets.UTF_8);
        return result;
    }
 
    //base64解析safe
    fun decodeBase64Safe(string: String): String {
        var result = "";
        // Runs the same steps as decodeBase64Url: it maps the alphabet, decodes URL-safe, returns
        // "" on bad input and reads the bytes as UTF-8.
        val data = string
            .replace("/", "_")
            .replace("+", "-");
        val datasd: ByteArray;
        try {
            datasd = Base64.decode(data, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE);
        } catch (e: IllegalArgumentException) {
            return result;
        }
        result = datasd.toString(Charsets.UTF_8);
        return result;
    }
 
    //base64解析safe
    fun decodeBase64Variant(string: String): String {
        var result = "";
        // Runs the same steps as decodeBase64Url and gives the same result for the same input.
        val data = string
            .replace("/", "_")
            .replace("+", "-");
        val datasd: ByteArray;
        try {
            datasd = Base64.decode(data, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE);
        } catch (e: IllegalArgumentException) {
            return result;
        }
        result = datasd.toString(Charsets.UTF_8);
        return result;
    }
 
    //处理 /?形式的字符串
    fun parseHostAndQuery(string: String): Map<String, String> {
        var server = string;
        var query = "";
        // For "host:port:proto:method:obfs:pw/?remarks=x" the server part is before "/?" and the
        // query after it; arr[1] holds only the text up to any second "/?".
        if (string.contains("/?")) {
            val arr = string.split("/?");
            server = arr[0];
            query = arr[1];
        }//这里会有/?形式的字符 需要先使用/?拆分在处理
        val sserverParam = parseServerParams(server);
        val queryParam = parseQueryParams(query);
        // With map addition, a query key that matches a server key wins.
        val sum = sserverParam + queryParam;
        return sum;
    }
 
    //解析服务器地址参数
    fun parseServerParams(string: String): Map<String, String> {
        // The expected layout is host:port:protocol:method:obfs:base64password; with fewer fields,
        // only the leading keys are set.
        val params = string.split(":");
        val arr = mutableMapOf<String, String>();
        // Any "::" (such as IPv6 shorthand) or more than six fields makes the whole result empty.
        if (string.contains("::")) {
            return arr;
        }
        if (params.count() > 6) {
            return arr;
        }
        for ((i, v) in params.withIndex()) {
            if (i == 0) {
                arr["ServerHost"] = v;
            }
            if (i == 1) {
                arr["ServerPort"] = v;
            }
            if (i == 2) {
                arr["ssrProtocol"] = v;
            }
            if (i == 3) {
                arr["Method"] = v;
            }
            if (i == 4) {
                arr["ssrObfs"] = v;
            }
            if (i == 5) {
                var passwordLast = v;
                // The last field is base64-decoded and every '?' is removed from it; undecodable
                // text gives an empty Password.
                passwordLast = decodeBase64Url(passwordLast).replace("?", "");
                arr["Password"] = passwordLast;
            }
        }
        return arr;
    }
 
    //解析查询参数
    fun parseQueryParams(string: String): Map<String, String> {
        val queryParam: MutableMap<String, String> = mutableMapOf<String, String>();
        if (string == "") return queryParam;
        val queryArr = string.split("&");
        for (v in queryArr) {
            // Pieces without '=' are skipped. The key ends at the first '=', so values keep any
            // later '=' such as padding.
            if (!v.contains("=")) {
                continue;
            }
            val indexOf = v.indexOf("=");
            val key = v.substring(0, indexOf);
            var basevalue = v.substring(indexOf + 1, v.count())
            println("basevalue" + basevalue)
            // Empty, "0" and "1" values, and the udpport and group keys, are stored raw.
            // Everything else is base64-decoded, so a failed decode stores "".
            if (basevalue != "") {
                if (basevalue != "0" && basevalue != "1") {
                    if ((key != "udpport") and (key != "group")) { //基本信息不解码
                        basevalue = decodeBase64Url(basevalue);
                    }
                }
            }
            // A key that appears twice keeps its last value.
            queryParam[key] = basevalue
        }
 
        return queryParam;
    }
 
    //去掉ss的头
    fun stripSsPrefix(string: String): String {
        return string.replace("ss://", "");
    }
 
    //解析ss
    fun parseSsUri(string: String): Map<String, String> {
        // Percent-decoding runs first, so an encoded '#', '@' or '?' acts as a separator below.
        // A '+' is kept (it is a base64 character here, not a space).
        val decodeUri: String = URLDecoder.decode(string.replace("+", "%2B"), "UTF-8");
        var content = decodeUri;
        var queryParam = "";
        // Text after the first '#' is the remark, which toNameMap stores under "name"; without
        // '#', the name is "".
        if (decodeUri.contains("#")) {
            val arr = decodeUri.split("#");
            content = arr[0];
            queryParam = arr[1];
        } //查询参数里有#
        val contentParam = parseSsBody(content);
        val queryStrParam = toNameMap(queryParam);
        return contentParam + queryStrParam;
    }
 
    //参数转集合
    fun toNameMap(string: String): Map<String, String> {
        // Both paths return one entry, "name", set to the input.
        var queryParams: MutableMap<String, String> = mutableMapOf<String, String>();
        // An empty remark is kept as "", so callers fall back to the host.
        queryParams["name"] = string;
        if (string == "") {
            return queryParams;
        }
        queryParams["name"] = string;
        return queryParams;
    }
 
    //解析ss参数
    fun parseSsBody(string: String): Map<String, String> {
        var ssbodyMap: MutableMap<String, String> = mutableMapOf<String, String>();
        if (string == "") {
            return ssbodyMap;
        }
        // Plugin form "BASE64@host:port/?plugin=p;obfs=http;obfs-host=h&x". The ';'-piece at index
        // 1 gives Obfs ("http") and index 2 gives ObfsHost ("h", cut at '&'). With fewer than
        // three pieces, no obfs keys are set.
        if (string.contains("?")) { //obfs存在情况
            var str = string.split("?");
            var obfs = str[1];
            var obfsArr = obfs.split(";");
            if (obfsArr.count() > 2) {
                var obfsStr = obfsArr[2].split("=")[1];
                if (obfsStr.contains("&")) {
                    obfsStr = obfsStr.split("&")[0];
                }
                ssbodyMap.put("ObfsHost", obfsStr);
                var obfstr2 = obfsArr[1].split("=")[1];
                ssbodyMap.put("Obfs", obfstr2);
            }
            var ss4 = str[0];
            if (ss4 != "") {
                var ss5 = ss4.split("@");
                var fristParam = ss5[0];
                // The userinfo decodes to "method:password". limit = 2 keeps colons in the
                // password: "m:p:w" gives Method "m" and Password "p:w".
                var decodeFrist = decodeBase64Url(fristParam);
                var decodeArr = decodeFrist.split(":", limit = 2);
                ssbodyMap.put("Method", decodeArr[0]);
                ssbodyMap.put("Password", decodeArr[1]);
                if (ss5[1].contains(":")) {
                    var ss6 = ss5[1].split(":");
                    var port = ss6[1];
                    // Every '/' is dropped from the port, so "8388/" left by "/?" becomes "8388".
                    if (port.contains("/")) {
                        port = port.replace("/", "");
                    }
                    ssbodyMap.put("ServerPort", port);
                    ssbodyMap.put("ServerHost", ss6[0])
                }
            }
            return ssbodyMap;
        }
        // Exactly one ':' in the body means "BASE64@host:port", because the base64 userinfo itself
        // holds no colon.
        if (string.split(":").count() == 2) { //base64形式加密
            var ss2 = string.split("@");
            var fristParam = ss2[0];
            var decodeFrist = decodeBase64Url(fristParam);
            var decodeArr = decodeFrist.split(":", limit = 2);
            ssbodyMap.put("Method", decodeArr[0]);
            ssbodyMap.put("Password", decodeArr[1]);
            // Host and port are stored only when the part after '@' contains ':'.
            if (ss2[1].contains(":")) {
                var ss6 = ss2[1].split(":");
                var port = ss6[1];
                if (port.contains("/")) {
                    port = port.replace("/", "");
                }
                ssbodyMap.put("ServerPort", port);
                ssbodyMap.put("ServerHost", ss6[0])
            }
            return ssbodyMap;
        } else {
            if (string != "") {
                // Otherwise the whole body is base64 "method:password@host:port". Splitting on ':'
                // gives method, "password@host" (any ':' of the password joined back) and port.
                var decodeFrist = decodeBase64Url(string);
                // For "m:pa:ss@h:1" the pieces are "m", "pa:ss@h" and "1"; the middle one is later
                // split at '@' into Password "pa:ss" and ServerHost "h".
                var decodeArr = decodeFrist.split(":").let { listOf(it[0], it.subList(1, it.size - 1).joinToString(":"), it.last()) }
                ssbodyMap.put("Method", decodeArr[0]);
                var port = decodeArr[2];
                if (port.contains("/")) {
                    port = port.replace("/", "");
                }
                ssbodyMap.put("ServerPort", port);
                // If no '@' is found, only Method and ServerPort are set.
                if (decodeArr[1].contains("@")) {
                    var port2 = decodeArr[1].split("@");
                    ssbodyMap.put("Password", port2[0]);
                    ssbodyMap.put("ServerHost", port2[1])
                }
            }
            return ssbodyMap;
        }
    }
 
    //解析trojango
    fun parseTrojanGo(string: String): Map<String, String> {
        // The scheme is swapped for https so Uri parses the host, port, query and fragment.
        // Uri.getPort gives -1 when no port is written.
        var tjUri = string.replace("trojan-go://", "https://");
        val uri = Uri.parse(tjUri);
        val map = mutableMapOf<String, String>();
        // A missing fragment or sni is stored as the text "null", not left out.
        map["Remark"] = uri.fragment ?: "null"
        map["ServerHost"] = uri.host.toString()
        map["ServerPort"] = uri.port.toString()
        map["sni"] = uri.getQueryParameter("sni") ?: "null" //sni
        // The password is the part of the still-encoded authority before '@', decoded once.
        var auth = uri.encodedAuthority.toString(); //trojan密码
        var authArr = auth.split("@")
        map["Password"] = URLDecoder.decode(authArr[0], "utf-8");
        var wsType = uri.getQueryParameter("type") ?: "null"
        // WebSocket keys are added only for type=ws. A missing host or path becomes the text
        // "null" through toString.
        if (wsType == "ws") {
            map["wsHost"] = uri.getQueryParameter("host").toString()
            var wsPath = uri.getQueryParameter("path").toString()
            // The path, already decoded by getQueryParameter, passes through URLDecoder once more.
            map["wsPath"] = URLDecoder.decode(wsPath, "utf-8");
            map["ws"] = "true"
        }
        return map
    }
 
    //解析trojan
    fun parseTrojan(string: String): Map<String, String> {
        var tjContent = string.replace("trojan://", "")
        val map = mutableMapOf<String, String>();
        var oldBody = tjContent;
        // A body with any '{' is read as JSON. Missing JSON keys give the text "null" through
        // toString.
        if (tjContent.contains("{")) {
            val tjMap = JsonMapParser.jsonToMap(tjContent);
            map["Remark"] = tjMap["name"].toString()
            map["ServerHost"] = tjMap["server"].toString()
            map["ServerPort"] = tjMap["port"].toString()
            map["sni"] = tjMap["sni"].toString()
            map["Password"] = URLDecoder.decode(tjMap["password"].toString(), "utf-8");
            return map;
        }
        // The remark after '#' is percent-decoded. The body before '#' is parsed in the next
        // steps.
        if (tjContent.contains("#")) {
            var indexOf = tjContent.split("#")
            oldBody = indexOf[0];
            var remark = indexOf[1];
            map["Remark"] = URLDecoder.decode(remark, "utf-8");
        }
        // "pass@host:443" gives a percent-decoded Password, ServerHost "host" and ServerPort
        // "443".
        if (oldBody.contains("@") && !oldBody.contains("?")) {
            var authServer = oldBody.split("@")
            map["Password"] = URLDecoder.decode(authServer[0], "utf-8");
            var server = authServer[1];
            var serverInfo = server.split(":")
            map["ServerHost"] = serverInfo[0]
            map["ServerPort"] = serverInfo[1]
        }
        // With a query, only the part before '?' is parsed for auth and server, and the query
        // itself is not read.
        if (oldBody.contains("@") && oldBody.contains("?")) {
            var oldBodyQueryArr = oldBody.split("?")
            var authServer = oldBodyQueryArr[0].split("@")
            map["Password"] = URLDecoder.decode(authServer[0], "utf-8");
            var server = authServer[1];
            var serverInfo = server.split(":")
            map["ServerHost"] = serverInfo[0]
            map["ServerPort"] = serverInfo[1]
        }
        return map
    }
 
    //解析vmess
    fun parseVmess(string: String): Map<String, String> {
        var vsContent = string.replace("vmess://", "");
        val map = mutableMapOf<String, String>();
        var base64 = vsContent;
        // The body after the prefix is base64 JSON. The returned map holds the JSON's own keys
        // (for example add and port), which parseLink copies to ServerHost and ServerPort.
        var vmessJson = decodeBase64Url(base64)
        JsonMapParser.jsonToMap(vmessJson)
        println("=== Map from JSON ===")
        var vmessMap = JsonMapParser.jsonToMap(vmessJson)
        return vmessMap;
    }
 
    //解析http
    fun parseHttp(string: String): Map<String, String> {
        var vsContent = string.replace("http://", "");
        // After the prefix, the text is taken as JSON, not as a host:port URL.
        var httpMap = JsonMapParser.jsonToMap(vsContent);
        return httpMap;
    }
 
    //解析socks5
    fun parseSocks5(string: String): Map<String, String> {
        var skContent = string.replace("socks5://", "");
        val map = mutableMapOf<String, String>();
        var skBody = skContent;
        // "host:port#remark": the remark after '#' is percent-decoded, and host and port are the
        // first two ':' pieces of the body.
        if (skContent.contains("#")) {
            var split = skContent.split("#")
            skBody = split[0];
            map["Remark"] = URLDecoder.decode(split[1], "utf-8")
        }
        if (skBody.contains(":")) {
            var skBodyContent = skBody.split(":");
            map["ServerHost"] = skBodyContent[0];
            map["ServerPort"] = skBodyContent[1];
        }
        return map
    }

    //按节点类型解析保存的链接 (ss and ssr links are stored without their prefix)
    fun parseLink(type: Int, link: String): Map<String, String> {
        // Types: 0 ss, 1 ssr (the whole body is base64, decoded first), 2 trojan or trojan-go, 3
        // vmess, 4 socks5, 5 http, and any other value vless. Types 3 and 5 go through withServer
        // to get the shared host and port keys.
        return when (type) {
            0 -> parseSsUri(link)
            1 -> parseHostAndQuery(decodeBase64Url(link))
            2 -> if (link.contains("trojan-go://")) parseTrojanGo(link) else parseTrojan(link)
            3 -> withServer(parseVmess(link), "add")
            4 -> parseSocks5(link)
            5 -> withServer(parseHttp(link), "server")
            else -> parseVless(link)
        }
    }

    /** The map plus its host (read under hostKey) and port under the names ProcessLauncher reads. */
    private fun withServer(map: Map<String, String>, hostKey: String) =
        map + mapOf("ServerHost" to map[hostKey].toString(), "ServerPort" to map["port"].toString())

    //将fd发送到sock_path，失败时按指数递增的间隔重试
    fun sendFdToSocket(fd: Int,context: Context) : Boolean {
        // -1 means there is no descriptor to send, so nothing is tried.
        if (fd == -1) return false

        // Ten attempts, each after a sleep of 10 ms doubled per attempt (10, 20, … 5120 ms). That
        // is up to 10230 ms in total, blocking the calling thread.
        for (i in 0 until 10) {
            Thread.sleep((10L shl i));
            // Any result other than -1 from JNIHelper.sendFd counts as success. The target is the
            // "sock_path" file in the app's files directory.
            if (JNIHelper.sendFd(fd, File(context.filesDir, "sock_path").absolutePath) != -1) {
                return true
            }
        }

        return false
    }
 
 
    //解析vless
    fun parseVless(string: String): Map<String, String> {
        // Parsed the same way as trojan-go, with the scheme swapped for https. sni, security, flow
        // and type default to the text "null".
        var vlUri = string.replace("vless://", "https://");
        val uri = Uri.parse(vlUri);
        val map = mutableMapOf<String, String>();
        map["Remark"] = uri.fragment ?: "null"
        map["ServerHost"] = uri.host.toString()
        map["ServerPort"] = uri.port.toString()
        map["sni"] = uri.getQueryParameter("sni") ?: "null" //sni
        map["security"] = uri.getQueryParameter("security") ?: "null" //security
        map["flow"] = uri.getQueryParameter("flow") ?: "null" //flow
        map["type"] = uri.getQueryParameter("type") ?: "null" //type
        var auth = uri.encodedAuthority.toString();
        var authArr = auth.split("@")
        // The decoded userinfo before '@' is stored under "aid", not "Password".
        map["aid"] = URLDecoder.decode(authArr[0], "utf-8");//密码/id
        var wsType = uri.getQueryParameter("type") ?: "null";
        if (wsType == "ws") {
            map["wsHost"] = uri.getQueryParameter("host").toString()
            var wsPath = uri.getQueryParameter("path").toString()
            map["wsPath"] = URLDecoder.decode(wsPath, "utf-8");
            map["ws"] = "true"
        }
        return map
    }
 
 
}

/*
 * Unit tests of ShareLinkParser's readers for each link kind: ss, ssr, trojan, trojan-go, vless,
 * vmess, http and socks5, plus its three base64 decoders. Each case feeds one link, or a
 * prefix-stripped body, to a reader and checks the named fields through assertReads. The ss and
 * ssr cases chain stripSsPrefix or stripSsrPrefix and decodeBase64Url before the reader, as the
 * parser's callers would.
 */
package app.db

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/** How each kind of share link is read into its fields. */
@RunWith(RobolectricTestRunner::class)
class ShareLinkParserTest {

    /**
     * Compares only the keys the test names. The parser's map is filtered down to them, so extra
     * fields do not fail a case but a missing or different one does. For example, expecting only
     * Method leaves Password unchecked.
     */
    private fun assertReads(map: Map<String, String>, vararg expected: Pair<String, String>) =
        assertEquals(expected.toMap(), map.filterKeys { key -> expected.any { it.first == key } })

    @Test
    fun ssInItsBase64FormsAndWithPluginOptions() {
        // base64(method:password)@host:port, standard alphabet with '+'
        assertReads(ShareLinkParser.parseSsUri(ShareLinkParser.stripSsPrefix(
            "ss://Y2hhY2hhMjAtaWV0Zi1wb2x5MTMwNTpwYT4+c3M=@10.0.0.1:8388#Alpha%20One")),
            "Method" to "chacha20-ietf-poly1305", "Password" to "pa>>ss",
            "ServerHost" to "10.0.0.1", "ServerPort" to "8388", "name" to "Alpha One")
        // base64(method:password@host:port)
        assertReads(ShareLinkParser.parseSsUri("YWVzLTEyOC1nY206cGE+PnNzQDEwLjAuMC4yOjQ0Mw==#Beta"),
            "Method" to "aes-128-gcm", "Password" to "pa>>ss", "ServerHost" to "10.0.0.2", "ServerPort" to "443", "name" to "Beta")
        // url-safe base64 without padding, plugin options after "/?"
        assertReads(ShareLinkParser.parseSsUri(
            "cmM0LW1kNTpwdw@h.example:8080/?plugin=obfs-local%3Bobfs%3Dhttp%3Bobfs-host%3Dcdn.example#P"),
            "Method" to "rc4-md5", "Password" to "pw", "ServerHost" to "h.example", "ServerPort" to "8080",
            "Obfs" to "http", "ObfsHost" to "cdn.example", "name" to "P")
        // a password may hold ':'
        val b64 = Base64.getEncoder()
        // Built with java.util.Base64 from known text, so the input is exact: the password keeps
        // everything after the method's colon, including a second ':'.
        assertReads(ShareLinkParser.parseSsUri(b64.encodeToString("rc4-md5:p:w".toByteArray()) + "@h.example:8080#Q"),
            "Method" to "rc4-md5", "Password" to "p:w", "ServerHost" to "h.example", "ServerPort" to "8080")
        // The same text in the form where host and port sit inside the encoded part; the fields
        // must come out as in the previous case.
        assertReads(ShareLinkParser.parseSsUri(b64.encodeToString("rc4-md5:p:w@h.example:8080".toByteArray()) + "#R"),
            "Method" to "rc4-md5", "Password" to "p:w", "ServerHost" to "h.example", "ServerPort" to "8080")
    }

    @Test
    fun ssrHostPartAndBase64QueryParameters() {
        // The ssr body is stripped of its prefix and then decoded whole as URL-safe base64 before
        // parseHostAndQuery splits it.
        val body = ShareLinkParser.decodeBase64Url(ShareLinkParser.stripSsrPrefix("ssr://MS4yLjMuNDo4NDQzOmF1dGhfYWVzMTI4X21kNTphZXMtMjU2LWNmYjp0bHMxLjJfdGlja2V0X2F1dGg6YzJWamNtVjAvP29iZnNwYXJhbT1iMkptY3k1bGVHRnRjR3hsJnByb3RvcGFyYW09JnJlbWFya3M9NUxpYzVMcXNJREUmZ3JvdXA9Unc"))
        // The query values are expected back already decoded: remarks comes out as non-ASCII text,
        // and an empty protoparam stays empty rather than missing.
        assertReads(ShareLinkParser.parseHostAndQuery(body),
            "ServerHost" to "1.2.3.4", "ServerPort" to "8443", "ssrProtocol" to "auth_aes128_md5",
            "Method" to "aes-256-cfb", "ssrObfs" to "tls1.2_ticket_auth", "Password" to "secret",
            "obfsparam" to "obfs.example", "protoparam" to "", "remarks" to "东京 1")
    }

    @Test
    fun trojanPlainAndJsonAndWsOptionsOfTrojanGoAndVless() {
        // Percent escapes in the password and remark are decoded, %40 to '@' and %20 to a space;
        // sni is present but not among the checked keys here.
        assertReads(ShareLinkParser.parseTrojan("trojan://p%40ss@t.example:443?sni=s.example#Tro%20One"),
            "Password" to "p@ss", "ServerHost" to "t.example", "ServerPort" to "443", "Remark" to "Tro One")
        // A trojan link may carry a JSON object instead of a URI. Its name becomes Remark, and the
        // numeric port comes back as text.
        assertReads(ShareLinkParser.parseTrojan(
            """trojan://{"name":"TJ","server":"t2.example","port":8443,"sni":"s2.example","password":"pw"}"""),
            "Remark" to "TJ", "ServerHost" to "t2.example", "ServerPort" to "8443", "sni" to "s2.example", "Password" to "pw")
        // For trojan-go, type=ws becomes ws=true, with host and path copied to wsHost and wsPath;
        // the path %2Fws decodes to /ws.
        assertReads(ShareLinkParser.parseTrojanGo(
            "trojan-go://pw@tg.example:443?sni=s.example&type=ws&host=ws.example&path=%2Fws#TG"),
            "Password" to "pw", "ServerHost" to "tg.example", "ServerPort" to "443", "sni" to "s.example",
            "ws" to "true", "wsHost" to "ws.example", "wsPath" to "/ws", "Remark" to "TG")
        // %2B decodes to '+', not a space, and %25 to '%': the password is percent-decoded once,
        // not form-decoded.
        assertReads(ShareLinkParser.parseTrojanGo("trojan-go://p%2Bw%25@tg2.example:443"),
            "Password" to "p+w%", "ServerHost" to "tg2.example", "ServerPort" to "443")
        // A vless link's user part is reported under aid. type=ws is kept as type and also turned
        // into ws=true.
        assertReads(ShareLinkParser.parseVless(
            "vless://uuid-1@v.example:443?security=tls&type=ws&host=h.example&path=%2Fp&sni=s.example#VL"),
            "aid" to "uuid-1", "ServerHost" to "v.example", "ServerPort" to "443", "security" to "tls",
            "type" to "ws", "ws" to "true", "wsHost" to "h.example", "wsPath" to "/p", "Remark" to "VL")
    }

    @Test
    fun vmessAndHttpJsonSocks5RemarkAndBadBase64() {
        // vmess keeps the JSON keys of its decoded body as they are (ps, add, port, id, net, path)
        // instead of renaming them to ServerHost and the like.
        assertReads(ShareLinkParser.parseVmess("vmess://eyJ2IjoiMiIsInBzIjoiVk0+b25lPyIsImFkZCI6InZtLmV4YW1wbGUiLCJwb3J0IjoiNDQzIiwiaWQiOiJ1dWlkLTIiLCJuZXQiOiJ3cyIsInBhdGgiOiIvcCJ9"),
            "ps" to "VM>one?", "add" to "vm.example", "port" to "443", "id" to "uuid-2", "net" to "ws", "path" to "/p")
        // An http link may also be JSON; its keys keep their JSON names, and the number 3128
        // becomes text.
        assertReads(ShareLinkParser.parseHttp("""http://{"name":"H","server":"h.example","port":3128}"""),
            "name" to "H", "server" to "h.example", "port" to "3128")
        assertReads(ShareLinkParser.parseSocks5("socks5://9.9.9.9:1080#My%20Socks"),
            "ServerHost" to "9.9.9.9", "ServerPort" to "1080", "Remark" to "My Socks")
        // Five characters can't be valid base64 in any alphabet, and each decoder is expected to
        // return empty text instead of throwing.
        assertEquals(listOf("", "", ""), listOf(ShareLinkParser.decodeBase64Safe("abcde"),
            ShareLinkParser.decodeBase64Url("abcde"), ShareLinkParser.decodeBase64Variant("abcde")))
        // A vmess body that fails to decode gives an empty map rather than an error.
        assertEquals(emptyMap<String, String>(), ShareLinkParser.parseVmess("vmess://abcde"))
    }
}

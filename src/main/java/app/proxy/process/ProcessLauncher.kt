/*
 * Launches native helper binaries from the app's native library directory as child processes and
 * blocks until each one exits. The two proxy starters build a JSON config from a string map, write
 * it under noBackupFilesDir, pass its path and the key on the command line, and route the list
 * through prepareArguments. The tunnel starter passes a file descriptor instead of a config. Every
 * launch merges stderr into stdout, drains output on background threads, waits, and in finally
 * destroys and reaps the child.
 */
package app.proxy.process

import android.content.Context
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlin.concurrent.thread

class ProcessLauncher {
    /**
     * Returns the same list instance unchanged; both proxy starters send their command through it
     * before building the process.
     */
    fun prepareArguments(cmd: ArrayList<String>): ArrayList<String> {
        return cmd;
    }

    // Reads and discards everything the stream delivers on a background thread.
    fun drainStreamAsync(input: InputStream): Thread =
        thread(block = StreamDrainer(input))

    /**
     * Writes pharos.conf and runs the core library with listen argument 9999, blocking the caller
     * until the child exits, is interrupted, or fails to start.
     */
    fun startDefaultProxy(serverMap: Map<String, String>, key: String, context: Context) {
        val conf = File(context.noBackupFilesDir, "pharos.conf")
        if (conf.exists()){
            conf.delete()
        }
        val json = JSONObject();
        println("every thing is ok")
        // Each key is copied only when its value is not the empty string; a missing key reads as
        // null, which passes this test.
        if (serverMap["ServerHost"] != ""){
            json.put( "server", serverMap["ServerHost"]);
        };
        if (serverMap["ServerPort"] != ""){
            // The port string is parsed to an Int, so "8388" is stored as the number 8388; a
            // missing or non-numeric value throws NumberFormatException out of this method before
            // the config is written.
            json.put( "server_port", serverMap["ServerPort"].toString().toInt());
        };
        if (serverMap["ssrProtocol"] != ""){
            json.put( "protocol", serverMap["ssrProtocol"]);
        };
        if (serverMap["Method"] != ""){
            json.put( "method", serverMap["Method"]);
        };
        if (serverMap["ssrObfs"] != ""){
            json.put( "obfs", serverMap["ssrObfs"]);
        };
        if (serverMap["Password"] != ""){
            json.put( "password", serverMap["Password"]);
        };
        if (serverMap["protoparam"] != ""){
            json.put( "protocol_param", serverMap["protoparam"]);
        };
        if (serverMap["obfsparam"] != ""){
            json.put( "obfs_param", serverMap["obfsparam"]);
        };
        // The file must exist before launch because its absolute path follows -c in the command.
        conf.writeText(json.toString())
        val cmd = arrayListOf(
            File(context.applicationInfo.nativeLibraryDir, "libpharos-core.so").absolutePath,
            "-u",
            "-b", "127.0.0.1",
            "-l", "9999",
            "-t", "600",
            "-P", key,
            "-c", conf.absolutePath
        )
        val correctedCommand = prepareArguments(cmd)
        var process: Process? = null
        try {
            // stderr is merged into stdout, so the errorStream drained below yields no data; the
            // child's working directory is filesDir.
            val processBuilder = ProcessBuilder(correctedCommand)
                .redirectErrorStream(true)
                .directory(context.filesDir)
            process = processBuilder.start()
            val inputStream = process.inputStream
            // Draining keeps the child from stalling on a full output pipe while this thread
            // waits.
            drainStreamAsync(inputStream)
            val errorStream = process.errorStream
            drainStreamAsync(errorStream)
            // Blocks until the child exits; the exit value is read and discarded.
            process.waitFor()
            process.exitValue()
        } catch (e: InterruptedException) {
        } catch (e: IOException) {
            // A start failure returns early, but finally still runs; process is null then, so
            // nothing is destroyed.
            return;
        } finally {
            // destroy then waitFor ensures the child is terminated and reaped before returning,
            // including after an interrupt.
            process?.apply {
                destroy()
                waitFor()
            }
        }    }

    /**
     * Same sequence as startDefaultProxy, but the port names both the config file and the listen
     * argument: port "1080" writes 1080.conf and passes -l 1080.
     */
    fun startProxyOnPort(serverMap: Map<String, String>, key: String, port: String, context: Context) {
        val conf = File(context.noBackupFilesDir, "$port.conf")
        if (conf.exists()){
            conf.delete()
        }
        val json = JSONObject();
        println("every thing is ok")
        if (serverMap["ServerHost"] != ""){
            json.put( "server", serverMap["ServerHost"]);
        };
        if (serverMap["ServerPort"] != ""){
            json.put( "server_port", serverMap["ServerPort"].toString().toInt());
        };
        if (serverMap["ssrProtocol"] != ""){
            json.put( "protocol", serverMap["ssrProtocol"]);
        };
        if (serverMap["Method"] != ""){
            json.put( "method", serverMap["Method"]);
        };
        if (serverMap["ssrObfs"] != ""){
            json.put( "obfs", serverMap["ssrObfs"]);
        };
        if (serverMap["Password"] != ""){
            json.put( "password", serverMap["Password"]);
        };
        if (serverMap["protoparam"] != ""){
            json.put( "protocol_param", serverMap["protoparam"]);
        };
        if (serverMap["obfsparam"] != ""){
            json.put( "obfs_param", serverMap["obfsparam"]);
        };
        conf.writeText(json.toString())
        val cmd = arrayListOf(
            File(context.applicationInfo.nativeLibraryDir, "libpharos-core.so").absolutePath,
            "-u",
            "-b", "127.0.0.1",
            "-l", port,
            "-t", "600",
            "-P", key,
            "-c", conf.absolutePath
        )
        val correctedCommand = prepareArguments(cmd)
        var process: Process? = null
        try {
            val processBuilder = ProcessBuilder(correctedCommand)
                .redirectErrorStream(true)
                .directory(context.filesDir)
            process = processBuilder.start()
            val inputStream = process.inputStream
            drainStreamAsync(inputStream)
            val errorStream = process.errorStream
            drainStreamAsync(errorStream)
            process.waitFor()
            process.exitValue()
        } catch (e: InterruptedException) {
        } catch (e: IOException) {
            return;
        } finally {
            process?.apply {
                destroy()
                waitFor()
            }
        }
    }

    /**
     * Runs libsocks.so with the descriptor as a decimal string, so fd 42 becomes "--tunfd 42",
     * plus the fixed loopback addresses given after --socks-server-addr and --dnsgw.
     */
    fun startTunnel(fd: Int, context: Context) {
        var process: Process? = null
        val cmd = arrayListOf(
            File(context.applicationInfo.nativeLibraryDir, "libsocks.so").absolutePath,
            "--netif-ipaddr", "255.0.1.1",
            "--netif-netmask", "255.0.1.254",
            "--socks-server-addr", "127.0.0.1:7777",
            "--tunfd", "$fd",
            "--tunmtu", "5000",
            "--sock-path", "sock_path",
            "--dnsgw", "127.0.0.1:1053",
            "--loglevel", "3"
        )
        // The IPv6 address and the --enable-udprelay flag are appended on every call.
        cmd.add("--netif-ip6addr")
        cmd.add("fdfe:dcba:9876::2")
        cmd.add("--enable-udprelay")
        try {
            val processBuilder = ProcessBuilder(cmd)
                .redirectErrorStream(true)
                .directory(context.filesDir)
            process = processBuilder.start()
            val inputStream = process.inputStream
            drainStreamAsync(inputStream)
            val errorStream = process.errorStream
            drainStreamAsync(errorStream)
            process.waitFor()
            process.exitValue()
        } catch (e: InterruptedException) {
            // Failures only print a short marker to stdout; finally still destroys and reaps any
            // started child.
            print("aaaa")
        } catch (e: IOException) {
            print("sss")
        } finally {
            process?.destroy()
            process?.waitFor()
        }


    }
}

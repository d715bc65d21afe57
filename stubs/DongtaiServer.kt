// Stand-in for the news server of FirstFragment.getRec: pages stubs/dongtai.jsonl, an article a line.
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

fun startDongtaiServer(port: Int): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
    val items = File("stubs/dongtai.jsonl").readLines()
    createContext("/v9/dongtai/discovery") {
        val query = it.requestURI.query.split("&").associate { p -> p.substringBefore("=") to p.substringAfter("=") }
        val perPage = query["per_page"]!!.toInt()
        val page = items.drop((query["page"]!!.toInt() - 1) * perPage).take(perPage)
        val body = """{"status":200,"data":{"dongtai":[${page.joinToString(",")}]}}""".toByteArray()
        it.sendResponseHeaders(200, body.size.toLong())
        it.responseBody.use { out -> out.write(body) }
    }
    start()
}

fun main(args: Array<String>) {
    startDongtaiServer(args[0].toInt())
}

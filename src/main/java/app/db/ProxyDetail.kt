package app.db

/**
 * Holds one ScanProxy row; each field maps to the column of the same name.
 */
class ProxyDetail {
    var id: Int = 0
    var name: String? = null
    var type: Int = 0
    var link: String? = null
}

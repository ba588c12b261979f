/*
 * Contract for saving and reading the single shared request header bundle.
 */
package app.beacon.persistent

import com.telvazo.beacon.model.Header

interface HeaderStore {
    fun save(header: Header)

    fun get(): Header?
}

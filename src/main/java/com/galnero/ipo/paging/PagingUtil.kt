/*
 * Supplies one shared paging setup with pages of 50 items, a prefetch distance of 150 and a first
 * load of 100.
 */
package com.galnero.ipo.paging

import androidx.paging.PagingConfig

object PagingUtil {
    const val PAGE_SIZE = 50

    val pagingConfig: PagingConfig
        get() = PagingConfig(
            pageSize = PAGE_SIZE,
            prefetchDistance = PAGE_SIZE * 3,
            initialLoadSize = PAGE_SIZE * 2
        )
}

package com.solvaro

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView calls of the main screen under the short forms it writes. */
internal fun RecyclerView.i(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)

internal fun RecyclerView.i0(position: Int) = scrollToPosition(position)

/** A LinearLayoutManager with the given orientation (1 = vertical); it needs no context. */
internal fun LinearLayoutManager(orientation: Int) = LinearLayoutManager(null, orientation, false)

package app.list.core.adapters

import com.mikepenz.fastadapter.adapters.ModelAdapter

/** FastAdapter's model adapter under the name GroupAdapter extends. */
typealias ItemListSection<Model, Item> = ModelAdapter<Model, Item>

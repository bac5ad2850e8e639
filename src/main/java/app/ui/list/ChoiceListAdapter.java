/*
 * Feeds a recycler list of either genres or countries from one class; the constructor that ran
 * fixes mode, and each method switches on it. createHolder wraps an inflated binding in a genre or
 * country holder. bindHolder casts the holder, the item and the listener to the types for that
 * mode, writes the item's name and attaches a ChoiceClickListener tagged with the same mode. The
 * list and fragment passed in are held by reference, and getItemCount reads the list's size on
 * each call.
 */
package app.ui.list;

import recycler.ListAdapter;
import recycler.ItemHolder;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.Country;
import app.data.Genre;
import app.history.CountryListFragment;
import app.history.GenreListFragment;


import java.util.ArrayList;

public final class ChoiceListAdapter extends ListAdapter {
  public final ArrayList items;
  
  /**
   * Typed as Fragment so one field serves both modes; bindHolder casts it back, which works only
   * because each constructor stores the fragment type that matches its mode.
   */
  public final Fragment listener;
  
  // 0 lists genres, 1 lists countries
  public final int mode;
  
  public ChoiceListAdapter(ArrayList genres, GenreListFragment itemClickListener) {
    super();
    this.mode = 0;
    // Both arguments are checked before they are stored, so a null list or fragment throws
    // NullPointerException and no adapter is returned.
    Intrinsics.checkNotNullParameter(genres, "sviZanrovi");
    Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
    this.items = genres;
    this.listener = itemClickListener;
  }
  
  public ChoiceListAdapter(ArrayList countries, CountryListFragment itemClickListener) {
    super();
    this.mode = 1;
    Intrinsics.checkNotNullParameter(countries, "sveZemlje");
    Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
    this.items = countries;
    this.listener = itemClickListener;
  }
  
  /**
   * Every branch returns the list size, so the count is the same in both modes.
   */
  public final int getItemCount() {
    switch (this.mode) {
      default:
        return this.items.size();
      case 1:
        return this.items.size();
      case 0:
      break;
    } 
    return this.items.size();
  }
  
  public final void bindHolder(ItemHolder holder, int position) {
    switch(this.mode)
    {
    // In mode 0 the holder must be a GenreViewHolder and the item a Genre, or the casts throw
    // ClassCastException.
    case 0:
    {
        GenreViewHolder genreHolder = (GenreViewHolder)holder;
        Object object = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(object, "get(...)");
        Genre genre = (Genre)object;
        GenreListFragment clickListener = (GenreListFragment)this.listener;
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        String name = genre.name;
        genreHolder.nameView.setText(name);
        // A new handler is made on each bind, so a recycled row's click refers to the genre it now
        // shows.
        ChoiceClickListener clickHandler = new ChoiceClickListener(clickListener, genre, 0);
        genreHolder.itemView.setOnClickListener(clickHandler);
        return;
    }
    // Any mode other than 0 is treated as the country list.
    default:
    {
        CountryViewHolder countryHolder = (CountryViewHolder)holder;
        Object object = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(object, "get(...)");
        Country country = (Country)object;
        CountryListFragment clickListener = (CountryListFragment)this.listener;
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        String name = country.name;
        countryHolder.nameView.setText(name);
        ChoiceClickListener clickHandler = new ChoiceClickListener(clickListener, country, 1);
        countryHolder.itemView.setOnClickListener(clickHandler);
    }
    }
  }
  
  public final ItemHolder createHolder(RecyclerView parent, int viewType) {
    switch(this.mode)
    {
    case 0:
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Both modes inflate the same binding; only the holder class that wraps it differs.
        sn binding = sn.s(layoutInflater, parent);
        return new GenreViewHolder(binding);
    }
    default:
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        sn binding = sn.s(layoutInflater, parent);
        return new CountryViewHolder(binding);
    }
    }
  }
}

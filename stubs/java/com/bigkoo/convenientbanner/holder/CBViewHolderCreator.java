// Stand-in for the ConvenientBanner library (com.bigkoo:convenientbanner), written from the app's
// callers; not the library's code.
package com.bigkoo.convenientbanner.holder;

/**
 * Makes one page holder. ConvenientBanner asks for a new holder for every page it shows.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}

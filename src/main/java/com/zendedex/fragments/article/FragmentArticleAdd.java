/*
 * Declares an article-adding fragment that only inherits BaseFragment behaviour and adds none of
 * its own.
 */
package com.zendedex.fragments.article;

import com.zendedex.app.BaseFragment;

public class FragmentArticleAdd extends BaseFragment {
}

package com.garrofen.mocha.module.profile.post;

import com.garrofen.mocha.app.FragmentInPager;

/**
 * The page of the user's posts.
 */
public class NewProfilePostFragment extends FragmentInPager {
}

package com.garrofen.mocha.module.profile.follow;

import com.garrofen.mocha.app.FragmentInPager;

/**
 * The page of the user's followed users.
 */
public class FollowUserFragment extends FragmentInPager {
}

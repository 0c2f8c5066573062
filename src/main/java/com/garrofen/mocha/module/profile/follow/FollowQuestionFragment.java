package com.garrofen.mocha.module.profile.follow;

import com.garrofen.mocha.app.FragmentInPager;

/**
 * The page of the user's followed questions.
 */
public class FollowQuestionFragment extends FragmentInPager {
}

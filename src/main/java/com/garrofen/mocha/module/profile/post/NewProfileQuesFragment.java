package com.garrofen.mocha.module.profile.post;

import com.garrofen.mocha.app.FragmentInPager;

/**
 * The page of the user's questions.
 */
public class NewProfileQuesFragment extends FragmentInPager {
}

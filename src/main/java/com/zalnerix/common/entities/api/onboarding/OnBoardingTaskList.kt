/*
 * Gives a named list type for OnBoardingTask entries, inheriting all ArrayList behaviour.
 */
package com.zalnerix.common.entities.api.onboarding

import java.util.ArrayList

class OnBoardingTaskList : ArrayList<OnBoardingTask>()

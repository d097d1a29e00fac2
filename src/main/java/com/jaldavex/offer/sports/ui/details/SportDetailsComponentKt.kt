package com.jaldavex.offer.sports.ui.details

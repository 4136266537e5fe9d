package com.calrirex.analytics.data

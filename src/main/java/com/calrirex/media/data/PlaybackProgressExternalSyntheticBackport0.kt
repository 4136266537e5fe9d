package com.calrirex.media.data

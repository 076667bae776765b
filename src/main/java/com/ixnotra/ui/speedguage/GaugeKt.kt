package com.ixnotra.ui.speedguage

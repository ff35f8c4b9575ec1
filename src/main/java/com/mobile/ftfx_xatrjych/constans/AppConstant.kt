package com.mobile.ftfx_xatrjych.constans

object AppConstant {

    // The app's server; it runs on this machine.
    const val SERVER_ADDRESS = "http://localhost"

    // Read from the config's platurls and websiteurl at start; these stay when they cannot be read.
    var configAddress = SERVER_ADDRESS
    var cmssdkAdress = SERVER_ADDRESS
}

package org.bitbucket.lorrovia.framework.web.tiles;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Shows the "main" Tiles definition.
 */
@Controller
public class TilesController {

    @RequestMapping("/tiles")
    public String main(Model model) {
        model.addAttribute("message", "Hello from Tiles");
        return "main";
    }
}

package org.bitbucket.lorrovia.framework.web.shiro;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.web.filter.authc.FormAuthenticationFilter;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Shows the login form. Shiro's authc filter handles the post; it falls through to here only when
 * the login failed.
 */
@Controller
public class LoginController {

    @RequestMapping("/login")
    public String login(HttpServletRequest request, Model model) {
        Object failure = request.getAttribute(FormAuthenticationFilter.DEFAULT_ERROR_KEY_ATTRIBUTE_NAME);
        if (failure != null) {
            model.addAttribute("error", "Login failed");
        }
        return "login";
    }
}

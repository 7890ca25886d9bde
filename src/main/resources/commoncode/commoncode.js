/**
 * Loads the common codes of a group from CommoncodeController and puts them into a select element:
 * loadCommoncodes('/app', 'GENDER', document.getElementById('gender'));
 */
function loadCommoncodes(contextPath, groupCode, select) {
    var request = new XMLHttpRequest();
    request.open('GET', contextPath + '/commoncode/' + encodeURIComponent(groupCode));
    request.onload = function () {
        if (request.status !== 200) {
            return;
        }
        var codes = JSON.parse(request.responseText);
        select.options.length = 0;
        for (var i = 0; i < codes.length; i++) {
            select.options.add(new Option(codes[i].codeName, codes[i].code));
        }
    };
    request.send();
}

/*
 * 本地页面模板共用的脚本: 把原生交给页面的数据显示成文字或表格.
 * 接口地址(http、https、ws)和token只是页面取数用的，不显示.
 */
function enable() {
}

/* 在id为box(默认"data")的区域显示参数: labels[i]是第i个参数的名字，为null的不显示，缺的叫"参数i" */
function show(args, labels, box) {
    var area = document.getElementById(box || 'data');
    area.innerHTML = '';
    for (var i = 0; i < args.length; i++) {
        var label = i < labels.length ? labels[i] : '参数' + (i + 1);
        var text = args[i] == null ? '' : String(args[i]);
        if (label === null || text === '' || /^(https?|wss?):\/\//.test(text)) {
            continue;
        }
        var h = document.createElement('h4');
        h.textContent = label;
        area.appendChild(h);
        area.appendChild(view(text));
    }
}

/* JSON显示成表格(对象每个键一行，数组每项一行)，其余显示成文字 */
function view(text) {
    var value;
    try {
        value = JSON.parse(text);
    } catch (e) {
        value = text;
    }
    if (value === null || typeof value !== 'object') {
        var p = document.createElement('p');
        p.textContent = text;
        return p;
    }
    var table = document.createElement('table');
    table.border = 1;
    if (Array.isArray(value)) {
        var keys = [];
        value.forEach(function (row) {
            if (row && typeof row === 'object' && !Array.isArray(row)) {
                Object.keys(row).forEach(function (k) {
                    if (keys.indexOf(k) < 0) {
                        keys.push(k);
                    }
                });
            }
        });
        if (keys.length) {
            addRow(table, keys, 'th');
        }
        value.forEach(function (row) {
            addRow(table, keys.length && row && typeof row === 'object' ? keys.map(function (k) {
                return row[k];
            }) : [row]);
        });
    } else {
        Object.keys(value).forEach(function (k) {
            addRow(table, [k, value[k]]);
        });
    }
    return table;
}

function addRow(table, cells, tag) {
    var tr = document.createElement('tr');
    cells.forEach(function (c) {
        var td = document.createElement(tag || 'td');
        td.textContent = c == null ? '' : typeof c === 'object' ? JSON.stringify(c) : String(c);
        tr.appendChild(td);
    });
    table.appendChild(tr);
}

/* 告诉原生加载结束: 调用本页的原生对象(names中存在的那个)的end() */
function done(names) {
    for (var i = 0; i < names.length; i++) {
        if (window[names[i]]) {
            window[names[i]].end('');
            return;
        }
    }
}
